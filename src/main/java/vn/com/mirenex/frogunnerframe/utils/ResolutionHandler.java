/*
 * Derives a virtual game height and scale factors from a fixed game width and the screen size,
 * shared through one instance; the getters return zero until a width is set.
 */
package vn.com.mirenex.frogunnerframe.utils;

import com.badlogic.gdx.Gdx;

public class ResolutionHandler {	
	public static final ResolutionHandler instance = new ResolutionHandler();
	
	private float gameWidth;
	private float gameHeight;
	private float scaleFactorX;
	private float scaleFactorY;

	private ResolutionHandler() { }

	public void setFixedGameWidth(float witdh) {
		this.gameWidth = witdh;
		calculateProperties();
	}

	/**
	 * Reads the screen size from Gdx.graphics, so the graphics backend must already be running.
	 * For example, a 1080x1920 screen with width 540 gives scaleFactorX 2, gameHeight 960 and
	 * scaleFactorY 2.
	 */
	private void calculateProperties() {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();

		scaleFactorX = screenWidth / gameWidth;
		gameHeight = screenHeight / scaleFactorX;
		scaleFactorY = screenHeight / gameHeight;
	}

	public float getGameHeightWith(float fixedWidth) {
		setFixedGameWidth(fixedWidth);
		calculateProperties();
		return this.gameHeight;
	}
	
	public float getGameHeight() {
		return this.gameHeight;	
	}

	public float getScaleFactorX() {
		return scaleFactorX;
	}

	public float getScaleFactorY() {
		return scaleFactorY;
	}
}
