/*
 * Defines a transition that draws the current and next screen textures into a batch for a given
 * alpha, over getDuration.
 */
package vn.com.mirenex.frogunnerframe.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition { 
	public void render(SpriteBatch batch, Texture currentScreen, Texture nextScreen, float alpha);
	public float getDuration();
}
