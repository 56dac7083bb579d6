/*
 * Tests LaserHandler and ThinLaser against a mocked atlas. Its six named regions are 10x10 pieces
 * of one texture. A real TweenManager makes the fades advance by the delta passed to update, and a
 * mocked Batch records the draw and blend calls. The tests cover fading in and out, self-removal,
 * replacement under a reused id, length from two points, and killing.
 */
package vn.com.mirenex.frogunnerframe.laser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectSet;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import vn.com.mirenex.frogunnerframe.GdxMocks;

public class LaserTest {
	private LaserHandler handler;
	private Texture texture;
	private Batch batch;

	@Before
	public void setUp() {
		GdxMocks.install(0.016f);
		texture = GdxMocks.texture(64, 64);
		TextureAtlas atlas = mock(TextureAtlas.class);
		ObjectSet<Texture> textures = new ObjectSet<Texture>();
		textures.add(texture);
		when(atlas.getTextures()).thenReturn(textures);
		// Only these six names return a region from the mock; any other findRegion call returns
		// null.
		for (String name : new String[] { "start_bg", "start_over", "mid_bg", "mid_over", "end_bg", "end_over" }) {
			AtlasRegion region = new AtlasRegion(texture, 0, 0, 10, 10);
			when(atlas.findRegion(name)).thenReturn(region);
		}
		handler = new LaserHandler(10, new TweenManager());
		handler.prepareAtlas(atlas, LaserHandler.TYPE.THIN_LASER);
		batch = mock(Batch.class);
	}

	@Test
	public void thinLaserDrawsAdditiveFadesInAndOutThenRemovesItself() {
		verify(texture).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ThinLaser laser = new ThinLaser(handler, 100, 200, 0, Color.RED, "beam", 100);
		assertSame(laser, handler.getLaserByID("beam"));
		assertEquals(10, laser.getLenght(), 0.001f);
		// A new laser starts with its sprites fully transparent.
		assertEquals(0, laser.getSpriteMap().get("mid_bg").getColor().a, 0);

		// After 0.8 s the fade-in has reached full alpha and the laser's colour has been applied.
		// The draws happen between an additive blend (source alpha, one) and a return to normal
		// alpha blending.
		handler.update(batch, 0.8f);
		assertEquals(1, laser.getSpriteMap().get("mid_bg").getColor().a, 0.01f);
		assertEquals(Color.RED.r, laser.getSpriteMap().get("mid_bg").getColor().r, 0.01f);
		InOrder order = inOrder(batch);
		order.verify(batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		order.verify(batch, atLeastOnce()).draw(any(Texture.class), any(float[].class), anyInt(), anyInt());
		order.verify(batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// At 1.2 s in total the laser is still registered. After the next 0.5 s, 1.7 s in total,
		// its fade-out has ended and it has removed itself.
		handler.update(batch, 0.4f);
		assertSame(laser, handler.getLaserByID("beam"));
		handler.update(batch, 0.5f);
		assertNull(handler.getLaserByID("beam"));
	}

	@Test
	public void replacedLaserDoesNotRemoveItsSuccessorWhenItsTweensEnd() {
		new ThinLaser(handler, 0, 0, 0, Color.WHITE, "beam", 100);
		handler.update(batch, 0.8f);
		// The successor takes over the id "beam" while the first laser is still registered.
		ThinLaser successor = new ThinLaser(handler, 0, 0, 0, Color.WHITE, "beam", 100);
		// This update brings the first laser to 1.7 s, past its fade-out as seen above. Its ending
		// must not remove the successor, which is only 0.9 s in.
		handler.update(batch, 0.9f);
		assertSame(successor, handler.getLaserByID("beam"));
	}

	@Test
	public void lengthFromTwoPointsLeavesThemUnchanged() {
		Vector2 p1 = new Vector2(40, 50);
		Vector2 p2 = new Vector2(10, 10);
		// The points are 50 apart, a 30-40-50 triangle. The equality checks below catch any change
		// made in place to the passed vectors.
		ThinLaser laser = new ThinLaser(handler, 0, 0, 0, Color.WHITE, "two", p1, p2);
		assertEquals(5, laser.getLenght(), 0.001f);
		assertEquals(new Vector2(40, 50), p1);
		assertEquals(new Vector2(10, 10), p2);
	}

	@Test
	public void lasersAreKilledByIdOrAllAndUnknownIdsGiveNull() {
		ThinLaser a = new ThinLaser(handler, 0, 0, 0, Color.WHITE, "a", 100);
		new ThinLaser(handler, 0, 0, 0, Color.WHITE, "b", 100);
		handler.killByID("b");
		assertNull(handler.getLaserByID("b"));
		// killByID is expected to report through Gdx.app.error; the mock only records that the
		// call happened.
		verify(Gdx.app).error(anyString(), anyString());
		assertSame(a, handler.getLaserByID("a"));

		handler.killAllLaser();
		assertTrue(handler.getLaserArray().isEmpty());
		// Killed tweens leave the manager on its next update.
		handler.update(batch, 0.016f);
		assertEquals(0, handler.getTweenManager().size());
	}
}
