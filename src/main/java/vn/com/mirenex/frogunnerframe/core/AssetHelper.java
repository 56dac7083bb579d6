/*
 * Base for asset loaders: subclasses receive an AssetManager in init, fill the sounds and musics
 * name lists, and free assets in dispose. Atlases load synchronously through the manager and get
 * linear filtering, while skins and fonts are built straight from internal files. Sounds and
 * musics are only queued by loadSoundsAndMusics; getSound and getMusic fetch them once the manager
 * has finished loading.
 */
package vn.com.mirenex.frogunnerframe.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public abstract class AssetHelper implements Disposable {

	protected AssetManager assetManager;
	
	protected Array<String> sounds = new Array<String>();
	protected Array<String> musics = new Array<String>();
	
	public AssetHelper() {
	}

	public abstract void init(AssetManager assetManager);
	
	public TextureAtlas loadTextureAtlas(String path) {
		assetManager.load(path, TextureAtlas.class);
		// Blocks until this one asset is loaded, so the get below does not meet an unfinished
		// asset.
		assetManager.finishLoadingAsset(path);
		TextureAtlas atlas = assetManager.get(path, TextureAtlas.class);
		
		for (Texture t : atlas.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		return atlas;
	}
	
	public Skin loadSkin(String name, TextureAtlas atlas) {
		return new Skin(Gdx.files.internal("skin/" + name), atlas);
	}
	
	public BitmapFont loadBitmapFont(String fontPath, float scaleX, float scaleY) {
		BitmapFont font = new BitmapFont(Gdx.files.internal(fontPath));
		// Scaling is skipped only when both factors are exactly 1.
		if (scaleX != 1 || scaleY != 1) {
			font.setScale(scaleX, scaleY);
		}
		
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return font;
	}
	
	public Sound getSound(String name) {
		// The "sound/" prefix must match the one used when queuing in loadSoundsAndMusics, or the
		// manager has nothing under this key.
		return assetManager.get("sound/" + name, Sound.class);
	}
	
	public Music getMusic(String name) {
		return assetManager.get("music/" + name, Music.class);
	}
	
	public void loadSoundsAndMusics() {
		for (String name : sounds) {
			assetManager.load("sound/" + name, Sound.class);
		}
		
		for (String name : musics) {
			assetManager.load("music/" + name, Music.class);
		}
	}

	@Override
	public abstract void dispose();

}
