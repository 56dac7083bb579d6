/*
 * Pools Animation objects rebuilt from one template's frame duration and key frames. Only those
 * two values are read from the template, once, when the pool is made. Each pooled animation can
 * free() itself back to this pool.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;

public class AnimationPool extends Pool<AnimationPool.PooledAnimation>{
    
    private TextureRegion  keyFrames[];
    private float frameDuration;
    
    public AnimationPool (Animation anm, int initialCapacity, int max){
        super(initialCapacity, max);
        frameDuration = anm.getFrameDuration();
        this.keyFrames = anm.getKeyFrames();
    }
    
    @Override
    protected PooledAnimation newObject(){
        // Runs only when obtain() finds no freed animation to hand out.
        return new PooledAnimation(this.frameDuration, this.keyFrames);
    }
    
    @Override
    public PooledAnimation obtain(){
        return super.obtain();
    }
    
    public class PooledAnimation extends Animation{
        
        PooledAnimation (float frameDuration, TextureRegion[] keyFrames){
            super(frameDuration, keyFrames);
        }
        
        public void free(){
            AnimationPool.this.free(this);
        }
    }
}
