/*
 * Pools copies of one template Sprite. Each copy is made through the Sprite copy constructor, so
 * it starts with the template's region and geometry, and it can free() itself back here.
 */
package vn.com.mirenex.frogunnerframe.poolers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Pool;

public class SpritePool extends Pool<SpritePool.PooledSprite>{
    
    public final Sprite sprite;
    
    public SpritePool(Sprite sprite, int initCapacity, int max){
        super(initCapacity, max);
        this.sprite = sprite;
    }
    
    @Override
    protected PooledSprite newObject(){
        return new PooledSprite(this.sprite);
    }
    
    @Override
    public PooledSprite obtain(){
        return super.obtain();
    }
    
    
    
    public class PooledSprite extends Sprite{
        
        PooledSprite (Sprite sprite){
            super(sprite);
        }
        
        public void free(){
            SpritePool.this.free(this);
        }
    }
}
