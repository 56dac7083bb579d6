package vn.com.mirenex.frogunnerframe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void mergeSortOrdersWholePointsByXKeepingEqualOnesInOrder() {
		Vector2 a = new Vector2(3, 30), b = new Vector2(1, 10), c = new Vector2(2, 20), d = new Vector2(1, 11);
		Array<Vector2> points = new Array<Vector2>(new Vector2[] { a, b, c, d });
		new ArrayMergeSort().sort(points);
		assertSame(b, points.get(0));
		assertSame(d, points.get(1));
		assertSame(c, points.get(2));
		assertSame(a, points.get(3));
		assertEquals(new Vector2(3, 30), a);
	}
}
