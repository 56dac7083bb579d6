/*
 * Pairs an AnimationPool with the list of animations taken from it, and draws them in one pass.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.poolers.AnimationPool.PooledAnimation;
import vn.com.mirenex.frogunnerframe.swipegesture.Tweener;

public class AnimationPooler {
    private AnimationPool anmPool;
    private Array<PooledAnimation> anms;
    
    
    
    public AnimationPooler (Animation anm, int initialCapacity, int max){
        anmPool = new AnimationPool(anm, initialCapacity, max);
        anms = new Array<PooledAnimation>();
    }
    
    public PooledAnimation createPooledAnimation(){
        // obtain() reuses a freed animation when one exists, so the list may hold recycled
        // objects.
        PooledAnimation anm = anmPool.obtain();
        anms.add(anm);
        return anm;
    }
    
    /**
     * Draws every tracked animation's frame for the same stateTime at the same x and y, so they
     * overlap. The tweener may remove index i, which is why the loop counts down.
     */
    public void drawPooledAnimation(Batch batch, float stateTime, float x, float y, Tweener tweener){
        for (int i = anms.size - 1; i >= 0; --i){
            PooledAnimation anm = anms.get(i);
            batch.draw(anm.getKeyFrame(stateTime), x, y);
            if (tweener != null)
                tweener.freePooledObjects(anm, i);
        }
    }
    
    public AnimationPool getAnimationPool(){
        return this.anmPool;
    }
    
    public Array<PooledAnimation> getAnimationsArray(){
        return this.anms;
    }
}
