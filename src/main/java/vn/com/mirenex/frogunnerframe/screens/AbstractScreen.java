/*
 * Base for game screens: each is a libGDX Screen and also, through InputAdapter, an input
 * processor whose unhandled events return false. It keeps the ScreenManager used to switch
 * screens.
 */
package vn.com.mirenex.frogunnerframe.screens;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

public abstract class AbstractScreen extends InputAdapter implements Screen{
    protected ScreenManager game;
    
    public AbstractScreen(ScreenManager game){
        this.game = game;
    }
    
    @Override
    public abstract void render(float delta);
    @Override
    public abstract void resize(int width, int height);
    @Override
    public abstract void show();
    @Override
    public abstract void hide();
    @Override
    public abstract void pause();
    /**
     * Each screen names the processor that should receive its input, which may be the screen
     * itself.
     */
    public abstract InputProcessor getInputProcessor();
    @Override
    public abstract void resume();
    @Override
    public abstract void dispose();
}
