/*
 * Holds one mutable float, starting at 1, that callers read and overwrite.
 */
package vn.com.mirenex.frogunnerframe.tweens;

public class Value {
	private float val;

	public Value() {
		val = 1;
	}

	public float getValue() {
		return val;
	}

	public void setValue(float newVal) {
		val = newVal;
	}
}
