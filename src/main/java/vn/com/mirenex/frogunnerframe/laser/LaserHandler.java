/*
 * Keeps live lasers by string id, one texture atlas per laser type, and the tween manager and
 * pixels-per-meter scale they share. Each frame, update advances tweens and then draws every laser
 * with additive blending. Lasers put themselves into the id map and remove themselves when their
 * tween completes.
 */
package vn.com.mirenex.frogunnerframe.laser;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

public class LaserHandler {
	public enum TYPE {
		THIN_LASER
	}
	
	public TYPE laserType;
	
	public final String[] imageNames = { "start_bg", "start_over",
		"mid_bg", "mid_over", "end_bg",  "end_over" };
	
	private TweenManager manager;
	private HashMap<String, Laser> laserMap;
	private HashMap<TYPE, TextureAtlas> atlasMap;
	
	private final float PPM;
	
	public LaserHandler(float PPM, TweenManager manager) {
		this.PPM = PPM;
		this.manager = manager;
		laserMap = new HashMap<String, Laser>();
		atlasMap = new HashMap<LaserHandler.TYPE, TextureAtlas>();
	}
	
	public void prepareAtlas(TextureAtlas atlas, TYPE laserType) {
		for (Texture t : atlas.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		atlasMap.put(laserType, atlas);
	}
	
	public void update(Batch batch, float delta) {
		// Additive blending makes overlapping lasers brighten; after drawing, the usual alpha
		// blend is restored for later drawing.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// Tweens advance before the loop, so completion callbacks that remove lasers run before
		// the key set is iterated rather than during it.
		manager.update(delta);
		for (String key : laserMap.keySet()) {
			laserMap.get(key).update(batch, delta);
		}
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void killByID(String id) {
		laserMap.remove(id);
	}
	
	public void killAllLaser() {
		manager.killAll();
		laserMap.clear();
	}

	public float getPPM() {
		return PPM;
	}

	public HashMap<TYPE, TextureAtlas> getAtlasMap() {
		return atlasMap;
	}

	public HashMap<String, Laser> getLaserArray() {
		return laserMap;
	}

	public Laser getLaserByID(String id) {
		if (laserMap.get(id) == null) {
			// A missing id is only logged, and the call still returns null.
			Gdx.app.error("getLaserByID error", "The id does not exist");
		}
		return laserMap.get(id);
	}

	public TweenManager getTweenManager() {
		return manager;
	}
}
