/*
 * Aspect-ratio helpers: given one dimension, they return the other so its proportions match a
 * texture region or an original size.
 */
package vn.com.mirenex.frogunnerframe.parallaxbackground;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Utils {
	public enum WH {
		width, height;
	}
	
	public static float calculateOtherDimension(WH wh, float oneDimen, TextureRegion region) {
		float result = 0;
		switch (wh) {
		case width:
			// Given a width: a 200 by 100 region with width 50 gives 100 * (50 / 200) = 25.
			result = region.getRegionHeight() * (oneDimen / region.getRegionWidth());
			break;
		case height:
			result = region.getRegionWidth() * (oneDimen / region.getRegionHeight());
			break;
		default:
			break;
		}
		return result;
	}
	
	public static float calculateOtherDimension(WH wh, float oneDimen, float originalWidth, float originalHeight) {
		float result = 0;
		switch (wh) {
		case width:
			result = originalHeight * (oneDimen / originalWidth);
			break;
		case height:
			// Float division, so an original height of 0 yields infinity or NaN instead of
			// throwing.
			result = originalWidth * (oneDimen / originalHeight);
			break;
		default:
			break;
		}
		return result;
	}
}
