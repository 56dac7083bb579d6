/*
 * Feeds SwipeHandler touch events through a camera stub that flips y, then hands its recorded
 * world points to two Swipers, FallLeaf and BulletHole. The tests check where pooled sprites
 * spawn, how they fade or move over draws, and that they go back to their pools. The Gdx mocks
 * report a one-second frame, so each draw advances tweens by a full second. Spawning depends both
 * on a time step between updates and on a touch still being down.
 */
package vn.com.mirenex.frogunnerframe.swipegesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

import vn.com.mirenex.frogunnerframe.GdxMocks;
import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePool.PooledAnimatedSprite;
import vn.com.mirenex.frogunnerframe.poolers.SpritePool.PooledSprite;

public class SwipeTest {
    private SwipeHandler handler;
    private Camera camera;
    private SpriteBatch batch;

    @Before
    public void setUp(){
        GdxMocks.install(1f);
        camera = mock(Camera.class);
        // World y points up, screen y down, on an 800 high screen.
        doAnswer(call -> {
            Vector3 v = call.getArgument(0);
            return v.set(v.x, 800 - v.y, 0);
        }).when(camera).unproject(any(Vector3.class));
        handler = new SwipeHandler(camera);
        batch = mock(SpriteBatch.class);
    }

    /**
     * The three points lie on a diagonal: world (100, 100), (200, 200) and (300, 300).
     */
    private void swipe(){
        handler.touchDown(100, 700, 0, 0);
        handler.touchDragged(200, 600, 0);
        handler.touchDragged(300, 500, 0);
    }

    /** The first update starts the step timer; the next one, past the 10 ms step time, spawns. */
    private void spawn(Swipers swipers) throws InterruptedException{
        swipers.update(handler.getInput());
        Thread.sleep(20);
        swipers.update(handler.getInput());
    }

    @Test
    public void handlerRecordsSwipeInWorldCoordinatesWhileDrawing(){
        swipe();
        // isDrawing is a static flag, so it is shared by every handler and carries over between
        // tests.
        assertTrue(SwipeHandler.isDrawing);
        assertEquals(3, handler.getInput().size);
        assertEquals(100, handler.getInput().first().x, 0);
        assertEquals(100, handler.getInput().first().y, 0);
        // peek returns the last recorded point, whose world y is 800 - 500 = 300.
        assertEquals(300, handler.getInput().peek().y, 0);

        handler.touchUp(300, 500, 0, 0);
        assertFalse(SwipeHandler.isDrawing);
        // A new touchDown clears the old swipe and starts a fresh list holding one point.
        handler.touchDown(10, 790, 0, 0);
        assertEquals(1, handler.getInput().size);
    }

    @Test
    public void fallLeafMovesFromFirstPointToLastWhileFadingThenFrees() throws InterruptedException{
        Texture texture = GdxMocks.texture(32, 32);
        // FallLeaf must register the Sprite accessor itself.
        Tween.registerAccessor(Sprite.class, null);
        // The animation has two frames at 0.1 seconds each, both cut from the same 32 by 32
        // texture.
        FallLeaf leaf = new FallLeaf(new Animation(0.1f, new TextureRegion(texture), new TextureRegion(texture)));
        swipe();
        spawn(leaf);
        assertEquals(1, leaf.anmSpritePooler.getPooledAnimatedSprites().size);
        PooledAnimatedSprite sprite = leaf.anmSpritePooler.getPooledAnimatedSprites().first();
        // The leaf spawns at the first swipe point, world (100, 100), within a tolerance of 10.
        assertEquals(100, sprite.getX(), 10);
        assertEquals(100, sprite.getY(), 10);

        leaf.draw(camera, batch);
        // After one one-second draw the fade is halfway, at alpha 0.5.
        assertEquals(0.5f, sprite.getColor().a, 0.01f);
        leaf.draw(camera, batch);
        // By the second draw the leaf has reached the last swipe point (300, 300), left the active
        // list and been returned to the pool's free list.
        assertEquals(300, sprite.getX(), 20);
        assertEquals(300, sprite.getY(), 20);
        assertEquals(0, leaf.anmSpritePooler.getPooledAnimatedSprites().size);
        assertEquals(1, leaf.anmSpritePooler.getAnimatedSpritePool().getFree());

        // No spawn once the touch is up.
        handler.touchUp(300, 500, 0, 0);
        spawn(leaf);
        assertEquals(0, leaf.anmSpritePooler.getPooledAnimatedSprites().size);
    }

    @Test
    public void bulletHoleDropsFadingSpritesNearFirstPointThenFrees() throws InterruptedException{
        // Each Texture built inside this block is a 16 by 16 mock, so loading the image needs no
        // file or GL.
        try (MockedConstruction<Texture> textures = mockConstruction(Texture.class, (t, context) -> {
            when(t.getWidth()).thenReturn(16);
            when(t.getHeight()).thenReturn(16);
        })){
            BulletHole hole = new BulletHole("hole.png");
            swipe();
            spawn(hole);
            // Two spawn rounds with the touch still down leave two holes, one per round.
            spawn(hole);
            assertEquals(2, hole.pooler.getSpriteArray().size);
            for (PooledSprite sprite : hole.pooler.getSpriteArray()){
                // Each hole lands within 10 of the first swipe point (100, 100).
                assertEquals(100, sprite.getX(), 10);
                assertEquals(100, sprite.getY(), 10);
            }

            hole.draw(camera, batch);
            assertEquals(0.5f, hole.pooler.getSpriteArray().first().getColor().a, 0.01f);
            hole.draw(camera, batch);
            assertEquals(0, hole.pooler.getSpriteArray().size);
            // Both holes are back in the pool's free list once their fade ends.
            assertEquals(2, hole.pooler.getSpritePool().getFree());

            hole.dispose();
            // The texture created in the constructor is released by dispose.
            verify(textures.constructed().get(0)).dispose();
        }
    }
}
