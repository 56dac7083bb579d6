/*
 * Pairs an AnimatedSpritePool with a list of the sprites currently taken from it.
 * createPooledAnimatedSprite takes a sprite and tracks it. drawAnimatedSprite draws each tracked
 * sprite and offers it to a Tweener, which may return it to the pool and drop it from the list.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePool.PooledAnimatedSprite;
import vn.com.mirenex.frogunnerframe.swipegesture.Tweener;

public class AnimatedSpritePooler {
    private AnimatedSpritePool anmSpritePool;
    private Array<PooledAnimatedSprite> anmSprites;
    
    public AnimatedSpritePooler(Animation anm, int initialCapacity, int maxSize){
        anmSpritePool = new AnimatedSpritePool(anm, initialCapacity, maxSize);
        anmSprites = new Array<PooledAnimatedSprite>();
    }
    
    public PooledAnimatedSprite createPooledAnimatedSprite(){
        PooledAnimatedSprite sprite = anmSpritePool.obtain();
        anmSprites.add(sprite);
        return sprite;
    }
    
    public void drawAnimatedSprite(Batch batch, Tweener tweener){
        // Counts down so that when the tweener removes index j, only entries already drawn shift;
        // a forward walk would skip the sprite after a removed one.
        for (int j = anmSprites.size - 1; j >= 0; --j){
            PooledAnimatedSprite pooledSprite = anmSprites.get(j);
            pooledSprite.draw(batch);
            if (tweener != null)
                tweener.freePooledObjects(pooledSprite, j);
        }
    }
    
    public AnimatedSpritePool getAnimatedSpritePool(){
        return anmSpritePool;
    }
    
    public Array<PooledAnimatedSprite> getPooledAnimatedSprites(){
        return anmSprites;
    }
    
    
}
