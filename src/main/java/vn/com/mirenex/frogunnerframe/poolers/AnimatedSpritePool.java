/*
 * Pools AnimatedSprite objects that all play one shared Animation, so sprites are reused instead
 * of built for each effect. Each pooled sprite holds a link to the pool that made it, and its
 * free() hands it back there.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Pool;

import net.dermetfan.gdx.graphics.g2d.AnimatedSprite;

public class AnimatedSpritePool extends Pool<AnimatedSpritePool.PooledAnimatedSprite>{
    
    public final Animation animation;
    
    public AnimatedSpritePool (Animation anm, int initialCapacity, int max){
        super(initialCapacity, max);
        this.animation = anm;
    }
    
    @Override
    protected PooledAnimatedSprite newObject (){
        // Runs only when obtain() finds no freed sprite waiting; every sprite it makes plays the
        // same Animation.
        return new PooledAnimatedSprite (this.animation);
    }
    
    @Override
    public PooledAnimatedSprite obtain(){
        return super.obtain();
    }
    
    
    public class PooledAnimatedSprite extends AnimatedSprite{
        
        PooledAnimatedSprite (Animation anm){
            super(anm);
        }
        
        public void free(){
            AnimatedSpritePool.this.free(this);
        }
    }
}
