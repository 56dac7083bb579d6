package vn.com.mirenex.frogunnerframe.swipegesture;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Tweens pooled objects and hands them back to their pool. The poolers call freePooledObjects for
 * each live object while they draw.
 */
public interface Tweener {
    public void registerAccessor();
    
    public void createTweenEffect(Object pooledObject, Array<Vector2> input);
    
    public void update();
    
    /**
     * Frees the object at objectIndex of the pooler's live list once its tween is done, and
     * removes it from that list.
     */
    public void freePooledObjects(Object pooledObject, int objectIndex);
}
