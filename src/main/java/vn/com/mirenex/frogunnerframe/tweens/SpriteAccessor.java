/*
 * Lets the Universal Tween Engine read and write a Sprite's alpha or position. getValues fills
 * returnValues and returns how many values the tween type uses: 1 for alpha, 2 for x and y.
 * setValues writes the tweened values back.
 */
package vn.com.mirenex.frogunnerframe.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween accessor for Sprite. Type ALPHA (1) tweens the alpha, type POSITION_XY (3) the x and y.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int ALPHA = 1;
	public static final int POSITION_XY = 3;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		default:
			// An unknown tween type reports -1 values, and setValues leaves the sprite unchanged
			// for it.
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			target.setAlpha(newValues[0]);
			break;
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		default:
			break;
		}
	}
}
