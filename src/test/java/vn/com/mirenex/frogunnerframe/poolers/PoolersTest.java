/*
 * Every test builds a pooler, creates two live objects, draws once through a mocked Batch, and
 * then checks the live list is empty and the pooler reuses a freed object. The shared animation
 * has two frames of one 32x32 texture, each shown for 0.1 s.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Before;
import org.junit.Test;

import vn.com.mirenex.frogunnerframe.GdxMocks;
import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePool.PooledAnimatedSprite;
import vn.com.mirenex.frogunnerframe.poolers.AnimationPool.PooledAnimation;
import vn.com.mirenex.frogunnerframe.poolers.SpritePool.PooledSprite;
import vn.com.mirenex.frogunnerframe.swipegesture.Tweener;

/**
 * Each pooler draws its live objects and hands each, with its index, to a Tweener that frees
 * them all, as BulletHole and FallLeaf do once a fade ends.
 */
public class PoolersTest {
	private Batch batch;
	private Tweener tweener;
	private Animation animation;

	@Before
	public void setUp() {
		GdxMocks.install(0.016f);
		batch = mock(Batch.class);
		tweener = mock(Tweener.class);
		Texture texture = GdxMocks.texture(32, 32);
		animation = new Animation(0.1f, new TextureRegion(texture), new TextureRegion(texture));
	}

	@Test
	public void spritePoolerDrawsLiveSpritesAndReusesFreedOnes() {
		final SpritePooler pooler = new SpritePooler(new Sprite(GdxMocks.texture(16, 16)), 1, 30);
		doAnswer(call -> {
			call.<PooledSprite>getArgument(0).free();
			// Both objects are removed during a single draw. The size-0 check below shows each
			// live object was still handed over as the list shrank under the pooler's loop.
			return pooler.getSpriteArray().removeIndex(call.<Integer>getArgument(1));
		}).when(tweener).freePooledObjects(any(), anyInt());
		PooledSprite first = pooler.createPooledSprite();
		pooler.createPooledSprite();
		assertEquals(2, pooler.getSpriteArray().size);

		pooler.drawPooledSprite(batch, 0.016f, tweener);
		// A Sprite draws through Batch.draw(texture, vertices, 0, 20): four vertices of five
		// floats each. Two calls means both live sprites were drawn.
		verify(batch, times(2)).draw(any(Texture.class), any(float[].class), eq(0), eq(20));
		assertEquals(0, pooler.getSpriteArray().size);
		// The next create returns the first object made, so freed objects are reused instead of
		// newly allocated.
		assertSame(first, pooler.createPooledSprite());
	}

	@Test
	public void animationPoolerDrawsLiveAnimationsAndReusesFreedOnes() {
		final AnimationPooler pooler = new AnimationPooler(animation, 1, 30);
		doAnswer(call -> {
			call.<PooledAnimation>getArgument(0).free();
			return pooler.getAnimationsArray().removeIndex(call.<Integer>getArgument(1));
		}).when(tweener).freePooledObjects(any(), anyInt());
		PooledAnimation first = pooler.createPooledAnimation();
		pooler.createPooledAnimation();

		// 0.15 s is past the 0.1 s frame time, so each animation shows key frame 1 (0.15 / 0.1 =
		// 1.5) at (5, 6).
		pooler.drawPooledAnimation(batch, 0.15f, 5, 6, tweener);
		verify(batch, times(2)).draw(animation.getKeyFrames()[1], 5f, 6f);
		assertEquals(0, pooler.getAnimationsArray().size);
		assertSame(first, pooler.createPooledAnimation());
	}

	@Test
	public void animatedSpritePoolerDrawsLiveSpritesAndReusesFreedOnes() {
		final AnimatedSpritePooler pooler = new AnimatedSpritePooler(animation, 1, 30);
		doAnswer(call -> {
			call.<PooledAnimatedSprite>getArgument(0).free();
			return pooler.getPooledAnimatedSprites().removeIndex(call.<Integer>getArgument(1));
		}).when(tweener).freePooledObjects(any(), anyInt());
		PooledAnimatedSprite first = pooler.createPooledAnimatedSprite();
		pooler.createPooledAnimatedSprite();

		// This pooler takes no delta, and its objects draw as sprites, hence the same 20-float
		// check as for SpritePooler.
		pooler.drawAnimatedSprite(batch, tweener);
		verify(batch, times(2)).draw(any(Texture.class), any(float[].class), eq(0), eq(20));
		assertEquals(0, pooler.getPooledAnimatedSprites().size);
		assertSame(first, pooler.createPooledAnimatedSprite());
	}
}
