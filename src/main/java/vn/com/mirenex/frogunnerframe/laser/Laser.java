/*
 * Contract for lasers that lay out their geometry, draw each frame and set up tweens.
 */
package vn.com.mirenex.frogunnerframe.laser;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Laser {

	public abstract void buildLaser();

	public abstract void update(Batch batch, float delta);

	public abstract void prepareTween();

}
