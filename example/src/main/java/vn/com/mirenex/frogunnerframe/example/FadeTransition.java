/*
 * Draws a cross-fade for ScreenManager. Each frame it clears to black, draws the outgoing screen's
 * texture opaque, and draws the incoming one over it at the given alpha. ScreenManager raises that
 * alpha toward 1 over getDuration() seconds.
 */
package vn.com.mirenex.frogunnerframe.example;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vn.com.mirenex.frogunnerframe.transitions.ScreenTransition;

/**
 * Blends the next screen over the current one by alpha.
 */
public class FadeTransition implements ScreenTransition{
    private final float duration;
    
    public FadeTransition(float duration){
        this.duration = duration;
    }
    
    @Override
    public void render(SpriteBatch batch, Texture currentScreen, Texture nextScreen, float alpha){
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        int w = currentScreen.getWidth();
        int h = currentScreen.getHeight();
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        // Frame buffer textures are upside down, hence flipY.
        batch.draw(currentScreen, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.setColor(1, 1, 1, alpha);
        batch.draw(nextScreen, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.end();
        // Puts the tint back to opaque white so the last alpha does not carry into later draws
        // made with the same batch.
        batch.setColor(1, 1, 1, 1);
    }
    
    @Override
    public float getDuration(){
        return duration;
    }
}
