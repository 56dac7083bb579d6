/*
 * A fixed 480x800 play screen. Touches go through an InputMultiplexer. SwipeHandler records the
 * touch path first and lets the touch pass on, then the adapter turns a short path on touch up
 * into a thin laser at the path's first point. Each frame the leaf and hole effects read that same
 * recorded path. Holes, leaves and lasers are drawn in that order inside one batch begin/end, so
 * later ones cover earlier ones.
 */
package vn.com.mirenex.frogunnerframe.example;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import vn.com.mirenex.frogunnerframe.laser.LaserHandler;
import vn.com.mirenex.frogunnerframe.laser.ThinLaser;
import vn.com.mirenex.frogunnerframe.screens.AbstractScreen;
import vn.com.mirenex.frogunnerframe.swipegesture.BulletHole;
import vn.com.mirenex.frogunnerframe.swipegesture.FallLeaf;
import vn.com.mirenex.frogunnerframe.swipegesture.SwipeHandler;

/**
 * A tap fires a laser up from the tap point; a swipe leaves leaves and bullet holes.
 */
public class GameScreen extends AbstractScreen{
    private final OrthographicCamera camera = new OrthographicCamera();
    private final SpriteBatch batch = new SpriteBatch();
    private final LaserHandler lasers = new LaserHandler(1, new TweenManager());
    private final SwipeHandler swipe;
    private final FallLeaf leaves;
    private final BulletHole holes;
    private final InputMultiplexer input;
    /**
     * Gives each laser a distinct id such as "laser0" or "laser1". LaserTest shows that a new
     * laser with an id already in use takes that id over.
     */
    private int laserCount;
    
    public GameScreen(ExampleGame game){
        super(game);
        // The camera never moves: setToOrtho updates it once, and the batch keeps its matrix.
        camera.setToOrtho(false, 480, 800);
        batch.setProjectionMatrix(camera.combined);
        lasers.prepareAtlas(game.atlas, LaserHandler.TYPE.THIN_LASER);
        swipe = new SwipeHandler(camera);
        leaves = new FallLeaf(new Animation(0.1f, game.atlas.findRegions("leaf"), PlayMode.LOOP));
        holes = new BulletHole("hole.png");
        input = new InputMultiplexer(swipe, new InputAdapter(){
            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button){
                // A touch that barely moved is a tap.
                if (swipe.getInput().size <= 2){
                    Vector2 p = swipe.getInput().first();
                    // The third argument is a random int from -30 to 30 inclusive. The colour has
                    // random red and green with full blue and alpha. The constructor registers the
                    // laser with the handler under its id (LaserTest finds it by getLaserByID), so
                    // the new object need not be kept here.
                    new ThinLaser(lasers, p.x, p.y, MathUtils.random(-30, 30),
                            new Color(MathUtils.random(), MathUtils.random(), 1, 1), "laser" + laserCount++, 300);
                }
                // Returning true tells the multiplexer the touch up was handled; this adapter is
                // the last processor in it.
                return true;
            }
        });
    }
    
    @Override
    public void render(float delta){
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.15f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The effects are updated before drawing, so a point recorded this frame can spawn a leaf
        // or hole in the same frame.
        leaves.update(swipe.getInput());
        holes.update(swipe.getInput());
        batch.begin();
        holes.draw(camera, batch);
        leaves.draw(camera, batch);
        // Lasers are updated inside the open batch because update also draws. LaserTest shows it
        // switches to additive blending for its draws and restores normal blending afterwards.
        lasers.update(batch, delta);
        batch.end();
    }
    
    @Override
    public InputProcessor getInputProcessor(){
        return input;
    }
    
    @Override
    public void resize(int width, int height){ }
    
    @Override
    public void show(){ }
    
    @Override
    public void hide(){ }
    
    @Override
    public void pause(){ }
    
    @Override
    public void resume(){ }
    
    @Override
    public void dispose(){
        batch.dispose();
        holes.dispose();
    }
}
