/*
 * Draws a laser as three pieces laid end to end (start, middle, end), each a background sprite
 * tinted with the laser color plus an overlay sprite. The constructor builds the sprites from the
 * THIN_LASER atlas in world units, starts an alpha tween for each sprite on the handler's manager
 * and registers itself under its id. The length constructors then stretch the middle piece through
 * calculateMid. Each update lays the pieces along the rotation, draws them and can make them
 * flicker.
 */
package vn.com.mirenex.frogunnerframe.laser;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import vn.com.mirenex.frogunnerframe.tweens.SpriteAccessor;

public class ThinLaser implements Laser {
	private LaserHandler handler;
	private HashMap<String, Sprite> spriteMap;
	private Vector2 pos;
	private float angle;
	private float lenght;
	private float midLen;
	private float midScale;
	private Color color;
	private float duration = 0.8f;
	private float flicker = 1f;
	private Sprite start_bg;
	private Sprite start_over;
	private Sprite mid_bg;
	private Sprite mid_over;
	private Sprite end_bg;
	private Sprite end_over;
	private boolean isFinished = false;
	private boolean isFlicker = false;
	private String id;

	public ThinLaser(final LaserHandler handler, float x, float y, float angle, Color color, final String id) {
		this.handler = handler;
		spriteMap = new HashMap<String, Sprite>();
		// Pixel coordinates become world units by dividing by PPM.
		pos = new Vector2(x / handler.getPPM(), y / handler.getPPM());
		this.angle = angle;
		this.color = color;
		this.id = id;

		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		// tween init
		for (final String key : handler.imageNames) {
			// Needs a THIN_LASER atlas from prepareAtlas that holds every name in imageNames.
			Sprite newSprite = new Sprite(handler.getAtlasMap()
					.get(LaserHandler.TYPE.THIN_LASER).findRegion(key));
			newSprite.setSize(newSprite.getWidth() / handler.getPPM(),
					newSprite.getHeight() / handler.getPPM());
			// set origin to center to make tween center
			newSprite.setOrigin(newSprite.getWidth() / 2,
					newSprite.getHeight() / 2);
			
			// Each part tweens to 1 and yoyos back once. The first completion removes the laser,
			// unless a newer laser has taken its id.
			Tween.to(newSprite, SpriteAccessor.ALPHA, duration)
			.target(1f)
			.ease(TweenEquations.easeOutExpo)
			.repeatYoyo(1, 0)
			.setCallback(new TweenCallback() {
				
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					isFinished = true;
					if (handler.getLaserArray().get(id) == ThinLaser.this) {
						handler.killByID(id);
					}
				}
			})
			.start(handler.getTweenManager());
			
			spriteMap.put(key, newSprite);
		}
		
		start_bg = spriteMap.get("start_bg");
		start_over = spriteMap.get("start_over");
		mid_bg = spriteMap.get("mid_bg");
		mid_over = spriteMap.get("mid_over");
		end_bg = spriteMap.get("end_bg");
		end_over = spriteMap.get("end_over");
		
		// Only the background pieces take the laser color, and they start fully transparent;
		// overlays keep their atlas colors.
		start_bg.setColor(color.r, color.g, color.b, 0);
		mid_bg.setColor(color.r, color.g, color.b, 0);
		end_bg.setColor(color.r, color.g, color.b, 0);
	
		handler.getLaserArray().put(id, this);
	}
	
	public ThinLaser(LaserHandler handler, float x, float y, float angle, Color color, String id, float lenght) {
		this(handler, x, y, angle, color, id);
		this.lenght = lenght / handler.getPPM();
		calculateMid();
	}
	
	public ThinLaser(LaserHandler handler, float x, float y, float angle, Color color, String id, Vector2 p1, Vector2 p2) {
		this(handler, x, y, angle, color, id);
		lenght = p1.dst(p2) / handler.getPPM();
		calculateMid();
	}
	
	private void calculateMid(){
		// Example: lenght 10, start and end heights 1 and middle height 2 give midLen 8 and
		// midScale 4, so the stretched middle fills the remaining length.
		midLen = lenght - (start_bg.getHeight() + end_bg.getHeight());
		midScale = midLen / mid_bg.getHeight();
	}
	
	public void setFlickerPeriod(float period) {
		flicker = period;
	}
	
	/**
	 * Starts another alpha tween on each sprite with the new duration; its callback only sets
	 * isFinished and does not remove the laser.
	 */
	public void setFadeDuration(float duration) {
		this.duration = duration;
		for (final String key : handler.imageNames) {
			Tween.to(spriteMap.get(key), SpriteAccessor.ALPHA, duration)
			.target(1f)
			.ease(TweenEquations.easeOutExpo)
			.setCallback(new TweenCallback() {
				
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					isFinished = true;	
				}
			})
			.start(handler.getTweenManager());
		}
	}
	
	public void setColor(Color newColor) {
		color = newColor;
	}
	
	/**
	 * Stores the values as given, without the PPM division the constructor applies.
	 */
	public void setPosition(float x, float y) {
		pos.set(x, y);
	}
	
	public void setAngle(float degree) {
		angle = degree;
	 }
	
	public void setFlicker(boolean flicker) {
		this.isFlicker = flicker;
	}
	
	private void flickering(float delta) {
		for (String key : spriteMap.keySet()) {
			// Alpha is 1 minus the square of delta over the flicker period; delta 0.016 with
			// period 1 gives about 0.9997.
			spriteMap.get(key).setAlpha((float) (1 - Math.pow(delta / flicker, 2)));
		}
	}

	@Override
	public void buildLaser() {
		start_bg.setCenter(pos.x, pos.y);
		start_over.setCenter(pos.x, pos.y);

		// Pieces follow the rotation plus 90 degrees, the sprites' up axis, using the rotation set
		// during the previous update. With the example heights and rotation 0, the middle center
		// lands (1 + 2 * 4) / 2 = 4.5 above pos.
		float midX = pos.x + (start_bg.getHeight() + mid_bg.getHeight()
				* midScale)
				/ 2
				* MathUtils.cosDeg(start_bg.getRotation() + 90);
		float midY = pos.y + (start_bg.getHeight() + mid_bg.getHeight()
				* midScale)
				/ 2
				* MathUtils.sinDeg(start_bg.getRotation() + 90);

		// Scaling happens about the centered origin, so getHeight still returns the unscaled
		// height that the offsets multiply by midScale.
		mid_bg.setScale(1, midScale);
		mid_over.setScale(1, midScale);
		mid_bg.setCenter(midX, midY);
		mid_over.setCenter(midX, midY);

		// Steps half the scaled middle plus half the end piece further, 4.5 more in the example,
		// so the pieces span from 0.5 below pos to 9.5 above it, the full length 10.
		float endX = midX + (mid_bg.getHeight() * midScale + end_bg.getHeight())
				/ 2 * MathUtils.cosDeg(start_bg.getRotation() + 90);
		float endY = midY + (mid_bg.getHeight() * midScale + end_bg.getHeight())
				/ 2 * MathUtils.sinDeg(start_bg.getRotation() + 90);

		end_bg.setCenter(endX, endY);
		end_over.setCenter(endX, endY);
	}
	
	@Override
	public void update(Batch batch, float delta) {
		buildLaser();
		
		// draw
		for (String key : handler.imageNames) {
			spriteMap.get(key).setRotation(angle);
			spriteMap.get(key).draw(batch);
		}
		
		if (isFlicker) {
			flickering(delta);
		}
	}
	
	@Override
	public void prepareTween() {
	}
	
	// ---------------------------------------- Accessories ----------------------------------------
	
	public HashMap<String, Sprite> getSpriteMap() {
		return spriteMap;
	}

	public float getAngle() {
		return angle;
	}

	public Vector2 getPosition() {
		return pos;
	}
	
	public Color getColor() {
		return color;
	}

	/**
	 * Set by the first alpha tween that completes.
	 */
	public boolean isFinished() {
		return isFinished;
	}
	
	public float getLenght() {
		return lenght;
	}
	
	public String getID() {
		return id;
	}
}
