/*
 * Checks that Utils.calculateOtherDimension keeps a 200x100 aspect ratio. A width of 50 gives a
 * height of 25, and a height of 50 gives a width of 100. This holds both for a region and for raw
 * sizes. The region is a 200x100 part of a 400x400 texture, so the region's size is what counts.
 */
package vn.com.mirenex.frogunnerframe.parallaxbackground;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import vn.com.mirenex.frogunnerframe.GdxMocks;
import vn.com.mirenex.frogunnerframe.parallaxbackground.Utils.WH;

public class ParallaxSizeTest {
	@Test
	public void otherSideKeepsAspectRatio() {
		TextureRegion region = new TextureRegion(GdxMocks.texture(400, 400), 0, 0, 200, 100);
		assertEquals(25, Utils.calculateOtherDimension(WH.width, 50, region), 0.001f);
		assertEquals(100, Utils.calculateOtherDimension(WH.height, 50, region), 0.001f);
		assertEquals(25, Utils.calculateOtherDimension(WH.width, 50, 200, 100), 0.001f);
		assertEquals(100, Utils.calculateOtherDimension(WH.height, 50, 200, 100), 0.001f);
	}
}
