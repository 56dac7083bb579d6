/*
 * Builds scene2d menu widgets from a Skin and drives the Stage that shows them. Buttons made
 * through createButton and createPlayButton go into one ordered list, and setVerticleButtons lays
 * that list out from top to bottom. The volume controls are a separate pair of buttons that swap
 * with each other.
 */
package vn.com.mirenex.frogunnerframe.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

import vn.com.mirenex.frogunnerframe.transitions.ScreenTransition;

public class MenuHelper {
    private Stage stage;
    private Skin skin;
    private Stack menuStack;
    private float menuWidth;
    private float menuHeight;
    
    private Table layerBackground;
    private Table layerObjects;
    private Table layerControls;
    
    private Array<Button> buttons;
    private Button volBut;
    private Button muteBut;
    
    /**
     * Stores the size and starts an empty list of tracked buttons. drawMenu needs setStage, and
     * the create methods need setSkin, to be called before them.
     */
    public MenuHelper(float width, float height){
        menuWidth = width;
        menuHeight = height;
        buttons = new Array<Button>();
    }
    
    public void setStage(Stage stage){
        this.stage = stage;
    }
    
    public void setSkin(Skin skin){
        this.skin = skin;
    }
    
    //_________________PUBLIC_METHOD________________
    
    public void drawMenu(float delta){
        // Runs actions and listeners before drawing, so this frame shows their effect.
        stage.act(delta);
        stage.draw();
    }
    
    public void createWindow(){
        
    }
    
    public void createBackground(){
        
    }
    
    
    public Button createButton(Table layer, String jsonName){
        // The style is looked up in the skin by jsonName, and Skin throws if the name is missing.
        Button button = new Button(skin, jsonName);
        layer.addActor(button);
        
        buttons.add(button);
        return button;
    }
    
    /**
     * Places each tracked button from the second on directly below the one before it, at its x.
     */
    public void setVerticleButtons(){
        for (int i = 1; i < buttons.size; ++i){
            Button above = buttons.get(i - 1);
            // Example: if the first button is at (20, 300) and the second is 40 tall, the second
            // goes to (20, 260); a third that is 50 tall then goes to (20, 210).
            buttons.get(i).setPosition(above.getX(), above.getY() - buttons.get(i).getHeight());
        }
    }
    
    public Button createPlayButton(String jsonName, float x, float y, AbstractScreen screen, ScreenTransition transition){
        // Unlike createButton, this button is not added to any layer, so the caller must place it.
        // It is still tracked for vertical layout.
        Button playBut = new Button(skin, jsonName);
        playBut.setPosition(x, y);
        // ChangeListener fires when the button is clicked, and switches to the given screen with
        // the given transition.
        playBut.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor){
                
                changeScreen(screen, transition);
            }
        });
        
        buttons.add(playBut);
        return playBut;
        
    }
    
    public Button createOptionButton(String jsonName){
        // Neither tracked nor placed; only the styled button is returned.
        return new Button(skin, jsonName);
    }
    
    /**
     * Exactly one button of the pair is visible at a time. With enableVol true, vol shows and mute
     * hides; clicking either one swaps them. Only visibility changes here.
     */
    public void createVolumeButton(Table layer, boolean enableVol){
        muteBut = new Button(skin, "mute");
        layer.addActor(muteBut);
        if (enableVol == true)
            muteBut.setVisible(false);
        else
            muteBut.setVisible(true);
        muteBut.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor){
                muteBut.setVisible(false);
                volBut.setVisible(true);
            }
        });
        
        volBut = new Button(skin, "vol");
        layer.addActor(volBut);
        volBut.setVisible(enableVol);
        volBut.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor){
                volBut.setVisible(false);
                muteBut.setVisible(true);
            }
        });
    }
    
    public void changeScreen(AbstractScreen screen, ScreenTransition transition){
        // Uses the ScreenManager held by the target screen; game is protected, and both classes
        // share a package.
        screen.game.setScreen(screen, transition);
    }
    
    
    
    
}
