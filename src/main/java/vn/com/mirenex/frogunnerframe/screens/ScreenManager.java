/*
 * Holds the current screen and, during a switch, a next screen. setScreen either swaps at once or
 * starts a transition. While a transition runs, render draws both screens into their own frame
 * buffers every frame and hands the two textures and a progress value up to 1 to the
 * ScreenTransition. Once the duration has passed, it promotes the next screen and gives input
 * back. resize, pause, resume and dispose reach only the current screen.
 */
package vn.com.mirenex.frogunnerframe.screens;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import vn.com.mirenex.frogunnerframe.transitions.ScreenTransition;

/**
 * The game's main class. It renders the current AbstractScreen and switches screens, at once or
 * through a ScreenTransition. create() is left to the game.
 */
public abstract class ScreenManager implements ApplicationListener{
    private AbstractScreen currentScreen;
    private AbstractScreen nextScreen;
    private ScreenTransition transition;
    /**
     * Seconds elapsed in the running transition, clamped to its duration.
     */
    private float time;
    // Made on the first transition and kept for later ones.
    private FrameBuffer currentFbo;
    private FrameBuffer nextFbo;
    /**
     * A non-null batch also marks that both frame buffers exist. All three are null until the
     * first transition.
     */
    private SpriteBatch batch;
    
    /**
     * With no current screen or a null transition the switch happens at once. Otherwise the new
     * screen is shown now and takes over when the transition ends; input is off until then.
     */
    public void setScreen(AbstractScreen screen, ScreenTransition transition){
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        if (currentScreen == null || transition == null){
            if (currentScreen != null)
                currentScreen.hide();
            currentScreen = screen;
            screen.show();
            screen.resize(width, height);
            Gdx.input.setInputProcessor(screen.getInputProcessor());
            return;
        }
        
        if (batch == null){
            // The buffers take the window size at the first transition and are not remade when the
            // window is resized later.
            currentFbo = new FrameBuffer(Format.RGB888, width, height, false);
            nextFbo = new FrameBuffer(Format.RGB888, width, height, false);
            batch = new SpriteBatch();
        }
        nextScreen = screen;
        // The next screen is shown and sized now, so its first render into the buffer already has
        // the window size.
        nextScreen.show();
        nextScreen.resize(width, height);
        // With a null processor, no touch reaches either screen while both are being drawn.
        Gdx.input.setInputProcessor(null);
        this.transition = transition;
        time = 0;
    }
    
    @Override
    public void render(){
        float delta = Gdx.graphics.getDeltaTime();
        if (nextScreen == null){
            if (currentScreen != null)
                currentScreen.render(delta);
            return;
        }
        
        float duration = transition.getDuration();
        // Example with duration 0.8 and frames of 0.5 s: the first frame gives time 0.5 and alpha
        // 0.625. The second gives min(1.0, 0.8) = 0.8 and alpha 1, and the switch happens in that
        // frame. A zero duration gives alpha 1 and switches on the first frame.
        time = Math.min(time + delta, duration);
        float alpha = duration > 0 ? time / duration : 1;
        
        currentFbo.begin();
        // Both screens render with the full delta each frame, so the outgoing screen keeps
        // animating under the fade.
        currentScreen.render(delta);
        currentFbo.end();
        nextFbo.begin();
        nextScreen.render(delta);
        nextFbo.end();
        transition.render(batch, currentFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(), alpha);
        
        // The check comes after drawing, so the frame at alpha 1 is shown before the switch. The
        // old screen is only hidden here, not disposed.
        if (time >= duration){
            currentScreen.hide();
            currentScreen = nextScreen;
            nextScreen = null;
            transition = null;
            Gdx.input.setInputProcessor(currentScreen.getInputProcessor());
        }
    }
    
    @Override
    public void resize(int width, int height){
        if (currentScreen != null)
            currentScreen.resize(width, height);
    }
    
    @Override
    public void pause(){
        if (currentScreen != null)
            currentScreen.pause();
    }
    
    @Override
    public void resume(){
        if (currentScreen != null)
            currentScreen.resume();
    }
    
    @Override
    public void dispose(){
        // Only the current screen is disposed here. Screens this class replaced earlier were
        // hidden, not disposed.
        if (currentScreen != null)
            currentScreen.dispose();
        if (batch != null){
            currentFbo.dispose();
            nextFbo.dispose();
            batch.dispose();
        }
    }
}
