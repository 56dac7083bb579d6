/*
 * Base for swipe effects built from an Animation. update spawns a new effect through
 * generateAnimation while a swipe is being drawn and enough time has passed. draw passes the
 * running stateTime to drawAnimation. Both do nothing until a subclass has set anm and
 * anmSpritePooler.
 */
package vn.com.mirenex.frogunnerframe.swipegesture;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import vn.com.mirenex.frogunnerframe.poolers.AnimatedSpritePooler;
import vn.com.mirenex.frogunnerframe.utils.TimeHelper;

public abstract class SwipeAnimation implements Swipers, Disposable{
    protected TweenManager tweenManager;
    protected AnimatedSpritePooler anmSpritePooler;
    protected Animation anm;
    private TimeHelper timer = new TimeHelper();
    protected float stepTime = 10.f;
    protected float tolerance = 10.0f;
    protected float stateTime = 0.0f;
    protected float duration;
    
    public void setTolerance (float tolerance){
        this.tolerance = tolerance;
    }
    
    public void setStepTime(float t){
        stepTime = t;
    }
    
    public void setDuration(float t){
        this.duration = t;
    }
    
    public void loadNewAnimation(Animation anm){
        this.anm = anm;
    }
    
    @Override
    public void draw(Camera cam, SpriteBatch batch) {
        // stateTime grows every frame, even when nothing is drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        if (anm != null && anmSpritePooler != null){
            drawAnimation(batch, stateTime);    
        }
            
    }

    @Override
    public void update(Array<Vector2> input) {
        timer.startRunTime();
        // SwipeHandler.isDrawing is read through the class, so every effect checks the same swipe
        // state.
        if (input.size != 0 && SwipeHandler.isDrawing == true && anm != null && anmSpritePooler != null){
            // With stepTime 10, a new effect spawns only once the timer reads more than 10 ms; the
            // timer is then reset for the next interval.
            if (timer.getRunTimeMillis() > stepTime){
                generateAnimation(input);
                timer.resetTime();
            }
        }
    }
    
    public abstract void generateAnimation(Array<Vector2> input);
    public abstract void drawAnimation(Batch batch, float stateTime);

    @Override
    public void dispose(){
        
    }
    
}
