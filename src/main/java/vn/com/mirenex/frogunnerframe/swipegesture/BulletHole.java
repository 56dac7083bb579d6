/*
 * Leaves fading bullet-hole marks at swipe points. generateSprite takes a pooled copy of one
 * loaded sprite, places it near the first input point and starts a tween that fades its alpha from
 * 1 to 0 over duration seconds. drawSprite advances the tweens, draws every live mark, and through
 * freePooledObjects returns fully faded marks to the pool.
 */
package vn.com.mirenex.frogunnerframe.swipegesture;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.poolers.SpritePool;
import vn.com.mirenex.frogunnerframe.poolers.SpritePooler;
import vn.com.mirenex.frogunnerframe.tweens.SpriteAccessor;

public class BulletHole extends SwipeSprite implements Tweener{
    
    private float duration;
    
    public BulletHole(String texturePath){
        this.tweenManager = new TweenManager();
        loadNewSprite(texturePath);
        // Must come after loadNewSprite, since the pool copies the sprite field as it stands now.
        // At most 30 freed copies are kept for reuse.
        this.pooler = new SpritePooler (sprite, 1, 30);
        this.registerAccessor();
        this.duration = 2.0f;
    }
    
    @Override
    public void generateSprite(Array<Vector2> input){
        SpritePool.PooledSprite pooledSprite = pooler.createPooledSprite();
        this.createTweenEffect(pooledSprite, null);
        // With a first point of (100, 200) and tolerance 10, the mark lands within x 90 to 110 and
        // y 190 to 210.
        pooledSprite.setPosition(MathUtils.random(input.get(0).x - tolerance, input.get(0).x + tolerance),
                                 MathUtils.random(input.get(0).y - tolerance, input.get(0).y + tolerance));
    }
    
    @Override
    public void drawSprite(SpriteBatch batch, float delta){
        // Tweens advance first, so a mark whose fade ends this frame is freed in the same pass.
        this.update();
        pooler.drawPooledSprite(batch, Gdx.graphics.getDeltaTime(), this);
    }
    
    @Override
    public void registerAccessor(){
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    }
    
    
    @Override
    public void createTweenEffect(Object pooledObject, Array<Vector2> input){
        SpritePool.PooledSprite pooledSprite = (SpritePool.PooledSprite)pooledObject;
        
        // Reset, because a reused sprite keeps the zero alpha it faded to.
        pooledSprite.setAlpha(1.0f);
        Tween.to(pooledSprite, SpriteAccessor.ALPHA, this.duration).target(0.0f).start(tweenManager);
    }
    
    public void setTweenDuration(float t){
        this.duration = t;
    }
    
    @Override
    public void update(){
        tweenManager.update(Gdx.graphics.getDeltaTime());
    }
    
    
    @Override
    public void freePooledObjects(Object pooledObject, int objectIndex){
        SpritePool.PooledSprite pooledSprite = (SpritePool.PooledSprite)pooledObject;
        
        // An exact comparison works here because the tween finishes by setting its target value of
        // 0.
        if (pooledSprite .getColor().a == 0.0f){
            pooledSprite.free();
            // objectIndex must be the sprite's current slot; the backward draw loop keeps it
            // valid.
            pooler.getSpriteArray().removeIndex(objectIndex);
            tweenManager.killTarget(pooledSprite, SpriteAccessor.ALPHA);
        }
    }
}
