package vn.com.mirenex.frogunnerframe.swipegesture;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * A swipe effect. The game calls update with the swipe's points and draw once per frame.
 */
public interface Swipers {
    public void draw(Camera cam, SpriteBatch batch);
    
    public void update(Array<Vector2> input);
}
