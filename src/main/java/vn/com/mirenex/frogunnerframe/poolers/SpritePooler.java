/*
 * Keeps a SpritePool plus the sprites now taken from it, draws them in one pass and offers each to
 * a Tweener, which may free it.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.poolers.SpritePool.PooledSprite;
import vn.com.mirenex.frogunnerframe.swipegesture.Tweener;

public class SpritePooler {
    private SpritePool spritePool;
    private Array<PooledSprite> sprites;
    
    public SpritePooler(Sprite sprite, int capacity, int max){
        spritePool = new SpritePool(sprite, capacity, max);
        sprites = new Array<PooledSprite>();
    }
    
    public PooledSprite createPooledSprite(){
        // A reused sprite comes back with the state it had when freed, so callers set alpha and
        // position again.
        PooledSprite pooledSprite = spritePool.obtain();
        sprites.add(pooledSprite);
        return pooledSprite;
    }
    
    public void drawPooledSprite(Batch batch, float delta, Tweener tweener){
        // Counts down so that removing index j inside freePooledObjects shifts only sprites
        // already drawn.
        for (int j = sprites.size - 1; j >= 0; --j){
            PooledSprite pooledSprite = sprites.get(j);
            pooledSprite.draw(batch);
            if (tweener != null)
                tweener.freePooledObjects(pooledSprite, j);
        }
    }
    
    public Array<PooledSprite> getSpriteArray(){
        return sprites;
    }
    
    public SpritePool getSpritePool(){
        return spritePool;
    }
}
