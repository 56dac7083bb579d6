package vn.com.mirenex.frogunnerframe.swipegesture;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import vn.com.mirenex.frogunnerframe.poolers.SpritePooler;
import vn.com.mirenex.frogunnerframe.utils.TimeHelper;

/**
 * Base for swipe effects that drop copies of one sprite along a swipe, at most once per stepTime
 * while drawing. The sprite twin of SwipeAnimation.
 */
public abstract class SwipeSprite implements Swipers, Disposable{
    protected TweenManager tweenManager;
    protected SpritePooler pooler;
    protected Sprite sprite;
    private Texture texture;
    private TimeHelper timer = new TimeHelper();
    /**
     * Milliseconds, compared with getRunTimeMillis.
     */
    protected float stepTime = 10.f;
    /**
     * Half-width of the random spawn box around the swipe point.
     */
    protected float tolerance = 10.0f;
    
    /**
     * Makes sprite from the texture at the internal path. An existing pooler keeps copying the
     * sprite it was constructed with.
     */
    public void loadNewSprite(String texturePath){
        texture = new Texture(Gdx.files.internal(texturePath));
        sprite = new Sprite(texture);
    }
    
    @Override
    public void draw(Camera cam, SpriteBatch batch) {
        if (sprite != null && pooler != null){
            drawSprite(batch, Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void update(Array<Vector2> input) {
        timer.startRunTime();
        // The size check guards input.get(0) in generateSprite.
        if (input.size != 0 && SwipeHandler.isDrawing && sprite != null && pooler != null){
            if (timer.getRunTimeMillis() > stepTime){
                generateSprite(input);
                // Reset only after spawning, so spawns are at least stepTime apart.
                timer.resetTime();
            }
        }
    }
    
    public abstract void generateSprite(Array<Vector2> input);
    public abstract void drawSprite(SpriteBatch batch, float delta);

    @Override
    public void dispose(){
        if (texture != null){
            texture.dispose();
        }
    }
}
