/*
 * Holds a tween manager and, on construction, registers SpriteAccessor with the tween engine so
 * that Sprite values can be tweened.
 */
package vn.com.mirenex.frogunnerframe.tweens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class TweenHelper {	
	public static final TweenHelper instance = new TweenHelper();
	
	private TweenManager manager;
	
	public TweenHelper() { 
		manager = new TweenManager();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}
}
