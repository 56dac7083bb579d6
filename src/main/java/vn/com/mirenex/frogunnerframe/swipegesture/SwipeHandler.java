package vn.com.mirenex.frogunnerframe.swipegesture;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * Input processor that records the current swipe in world coordinates. The game hands getInput()
 * to each Swipers.update every frame.
 */
public class SwipeHandler extends InputAdapter{
    /**
     * True from touch down until touch up.
     */
    public static boolean isDrawing = false;
    
    private Camera camera;
    private Array<Vector2> input = new Array<Vector2>();
    private Vector3 touch = new Vector3();
    
    /**
     * The camera unprojects screen touches into the game's world.
     */
    public SwipeHandler(Camera camera){
        this.camera = camera;
    }
    
    // Each handler returns false, so an InputMultiplexer still hands the touch to the game's other
    // processors.
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button){
        input.clear();
        isDrawing = true;
        addPoint(screenX, screenY);
        return false;
    }
    
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer){
        addPoint(screenX, screenY);
        return false;
    }
    
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button){
        isDrawing = false;
        return false;
    }
    
    private void addPoint(int screenX, int screenY){
        camera.unproject(touch.set(screenX, screenY, 0));
        input.add(new Vector2(touch.x, touch.y));
    }
    
    /**
     * The current swipe's points in order: the first where the touch went down, the last the
     * newest.
     */
    public Array<Vector2> getInput(){
        return input;
    }
}
