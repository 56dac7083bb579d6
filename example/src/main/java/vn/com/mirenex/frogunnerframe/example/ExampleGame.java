/*
 * Starts the example game. create() builds an AssetManager and lets the Assets subclass register
 * one sound name and one music name. It then loads the atlas, the skin over that atlas and a font
 * at double scale, queues the audio, and blocks until the manager has loaded everything. After
 * that it starts the looping theme and opens the menu. The atlas, skin, font, click and theme
 * fields are package-private because the screens read them straight from this game.
 */
package vn.com.mirenex.frogunnerframe.example;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import vn.com.mirenex.frogunnerframe.core.AssetHelper;
import vn.com.mirenex.frogunnerframe.screens.ScreenManager;

/**
 * The example's main class: loads the assets through an AssetHelper, then opens the menu.
 */
public class ExampleGame extends ScreenManager{
    /** The game's assets, as a game extends AssetHelper. */
    static class Assets extends AssetHelper{
        @Override
        public void init(AssetManager assetManager){
            this.assetManager = assetManager;
            sounds.add("click.wav");
            musics.add("theme.wav");
        }

        @Override
        public void dispose(){
            assetManager.dispose();
        }
    }
    
    private Assets assets;
    TextureAtlas atlas;
    Skin skin;
    BitmapFont font;
    Sound click;
    Music theme;
    
    @Override
    public void create(){
        AssetManager manager = new AssetManager();
        assets = new Assets();
        assets.init(manager);
        atlas = assets.loadTextureAtlas("game.atlas");
        skin = assets.loadSkin("ui.json", atlas);
        font = assets.loadBitmapFont("com/badlogic/gdx/utils/arial-15.fnt", 2, 2);
        assets.loadSoundsAndMusics();
        // This must run before getSound and getMusic, because loadSoundsAndMusics only queues the
        // files. AssetManager.get fails for an asset that has not finished loading.
        manager.finishLoading();
        click = assets.getSound("click.wav");
        theme = assets.getMusic("theme.wav");
        theme.setLooping(true);
        theme.play();
        setScreen(new MenuScreen(this), null);
    }
    
    @Override
    public void dispose(){
        super.dispose();
        skin.dispose();
        font.dispose();
        assets.dispose();
    }
}
