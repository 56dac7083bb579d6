/*
 * Builds the menu as scene2d actors on a stage with a 480x800 FitViewport, laid out through
 * MenuHelper with the game's skin. createPlayButton is given a GameScreen and a 0.8-second
 * FadeTransition. The listener added here also plays the click sound. A listener on the layer
 * pauses or resumes the game's theme when the volume pair changes. render clears the screen, lets
 * the helper draw the stage, then writes the title with the stage's batch. The stage is the
 * processor ScreenManager installs for input.
 */
package vn.com.mirenex.frogunnerframe.example;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import vn.com.mirenex.frogunnerframe.screens.AbstractScreen;
import vn.com.mirenex.frogunnerframe.screens.MenuHelper;

/**
 * Play, a second button below it, an option button and the vol/mute pair, under a title.
 */
public class MenuScreen extends AbstractScreen{
    private final ExampleGame example;
    private final Stage stage;
    private final MenuHelper menu;
    
    public MenuScreen(final ExampleGame game){
        super(game);
        example = game;
        stage = new Stage(new FitViewport(480, 800));
        menu = new MenuHelper(480, 800);
        menu.setStage(stage);
        menu.setSkin(game.skin);
        Table layer = new Table();
        stage.addActor(layer);
        
        // The GameScreen is constructed here, while the menu is built, not when play is pressed,
        // so its batch and handlers exist from this point.
        Button play = menu.createPlayButton("play", 180, 420, new GameScreen(game), new FadeTransition(0.8f));
        play.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor){
                game.click.play();
            }
        });
        layer.addActor(play);
        label(play, "Play");
        label(menu.createButton(layer, "plain"), "Plain");
        menu.setVerticleButtons();
        
        Button option = menu.createOptionButton("option");
        option.setPosition(20, 20);
        layer.addActor(option);
        label(option, "O");
        
        menu.createVolumeButton(layer, true);
        // The pair is fetched afterwards as the last two children of layer, the one before last
        // taken as mute and the last as vol. This depends on createVolumeButton adding exactly
        // those two actors to layer, in that order.
        final Button mute = (Button) layer.getChildren().get(layer.getChildren().size - 2);
        final Button vol = (Button) layer.getChildren().peek();
        // Both buttons are placed at (420, 20), one over the other.
        mute.setPosition(420, 20);
        vol.setPosition(420, 20);
        label(mute, "M");
        label(vol, "V");
        // The pair's own listeners swap them first; the change then reaches the layer.
        layer.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor){
                // Here actor is the button that fired the change. Changes from play, plain or
                // option also bubble to layer and match neither branch.
                if (actor == vol)
                    game.theme.pause();
                else if (actor == mute)
                    game.theme.play();
            }
        });
    }
    
    private void label(Button button, String text){
        // Each call makes a fresh dark-grey LabelStyle with the game's font and adds the label as
        // a cell of the button, which is a Table.
        button.add(new Label(text, new LabelStyle(example.font, Color.DARK_GRAY)));
    }
    
    @Override
    public void render(float delta){
        Gdx.gl.glClearColor(0.15f, 0.2f, 0.3f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The title is drawn after the stage so it appears over the menu. The batch is begun and
        // ended again because the stage draw has already ended it.
        menu.drawMenu(delta);
        stage.getBatch().begin();
        example.font.draw(stage.getBatch(), "frogunnerframe", 120, 640);
        stage.getBatch().end();
    }
    
    @Override
    public void resize(int width, int height){
        // Passing true centres the camera, so the 480x800 world stays fitted and letterboxed on
        // any window size.
        stage.getViewport().update(width, height, true);
    }
    
    @Override
    public InputProcessor getInputProcessor(){
        return stage;
    }
    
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
        stage.dispose();
    }
}
