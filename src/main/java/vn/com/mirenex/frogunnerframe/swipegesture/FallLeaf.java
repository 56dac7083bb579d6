/*
 * Spawns falling leaves along a swipe. generateAnimation takes a pooled AnimatedSprite that plays
 * the shared Animation and scatters it near the first input point. It then runs a parallel
 * timeline that fades the leaf out while easing it toward the last input point over duration
 * seconds. drawAnimation advances the tweens, draws each leaf and frees those that have fully
 * faded.
 */
package vn.com.mirenex.frogunnerframe.swipegesture;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePool;
import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePooler;
import vn.com.mirenex.frogunnerframe.tweens.SpriteAccessor;

public class FallLeaf extends SwipeAnimation implements Tweener{
    
    
    public FallLeaf(Animation anm){
        this.anm = anm;
        // Up to 30 freed leaves are kept for reuse, and the pool starts with room for one.
        anmSpritePooler = new AnimatedSpritePooler(anm, 1, 30);
        tweenManager = new TweenManager();
        this.registerAccessor();
        duration = 2.0f;
    }
    
    @Override
    public void createTweenEffect(Object pooledObject, Array<Vector2> input){
        AnimatedSpritePool.PooledAnimatedSprite pooledSprite = (AnimatedSpritePool.PooledAnimatedSprite)pooledObject;
        
        // Reset, because a reused leaf comes back with the zero alpha it faded to.
        pooledSprite.setAlpha(1.0f);
        Timeline.createParallel()
                .push(Tween.to(pooledSprite, SpriteAccessor.ALPHA, this.duration).target(0.0f))
                .push(Tween.to(pooledSprite, SpriteAccessor.POSITION_XY, duration)
                        .target(input.get(input.size - 1).x + MathUtils.random(-20, 20), 
                                input.get(input.size - 1).y + MathUtils.random(-20, 20))
                        .ease(TweenEquations.easeInOutSine))
                .start(tweenManager);
    }
    
    /**
     * Called by the constructor. Tweens on pooled sprites resolve to this Sprite accessor through
     * their superclass.
     */
    @Override
    public void registerAccessor(){
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    }
    
    @Override
    public void update(){
        tweenManager.update(Gdx.graphics.getDeltaTime());
    }
    
    @Override
    public void freePooledObjects(Object pooledObject, int objectIndex){
        AnimatedSpritePool.PooledAnimatedSprite pooledSprite = (AnimatedSpritePool.PooledAnimatedSprite)pooledObject;
        
        // Only the alpha tween is killed, but both tweens share duration, so the position tween
        // has ended as well.
        if (pooledSprite.getColor().a == 0.0f){
            pooledSprite.free();
            anmSpritePooler.getPooledAnimatedSprites().removeIndex(objectIndex);
            tweenManager.killTarget(pooledSprite, SpriteAccessor.ALPHA);
        }
    }
    
    @Override
    public void generateAnimation(Array<Vector2> input){
        AnimatedSpritePool.PooledAnimatedSprite pooledSprite = anmSpritePooler.createPooledAnimatedSprite();
        // update advances the sprite by the effect's total stateTime, then setTime replaces that
        // with one frame's delta, so the new leaf starts near the beginning of its animation.
        pooledSprite.update(stateTime);
        pooledSprite.setTime(Gdx.graphics.getDeltaTime());
        pooledSprite.setPosition(MathUtils.random(input.get(0).x - tolerance, input.get(0).x + tolerance),
                                 MathUtils.random(input.get(0).y - tolerance, input.get(0).y + tolerance));
        
        // Runs after positioning, so the position tween starts from the scattered point.
        this.createTweenEffect(pooledSprite, input);
    }
    
    @Override
    public void drawAnimation(Batch batch, float stateTime){
        this.update();
        anmSpritePooler.drawAnimatedSprite(batch, this);
    }
    
    
}
