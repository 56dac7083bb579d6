/*
 * Unit checks for the utility classes: a stable merge sort of Vector2 arrays by x, two
 * circle-point generators, ResolutionHandler's size and scale math for a mocked screen, and
 * TimeHelper's start and reset rules. Each test builds its inputs and checks the results against
 * numbers worked out by hand.
 */
package vn.com.mirenex.frogunnerframe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import vn.com.mirenex.frogunnerframe.GdxMocks;

public class UtilsTest {
	@Test
	public void mergeSortOrdersWholePointsByXKeepingEqualOnesInOrder() {
		// b and d share x = 1, so the expected b-before-d order tests that the sort is stable.
		Vector2 a = new Vector2(3, 30), b = new Vector2(1, 10), c = new Vector2(2, 20), d = new Vector2(1, 11);
		Array<Vector2> points = new Array<Vector2>(new Vector2[] { a, b, c, d });
		new ArrayMergeSort().sort(points);
		assertSame(b, points.get(0));
		assertSame(d, points.get(1));
		assertSame(c, points.get(2));
		assertSame(a, points.get(3));
		// The sort reorders references only and leaves the vectors' values unchanged.
		assertEquals(new Vector2(3, 30), a);
	}

	@Test
	public void midpointCirclePointsLieOnTheRadius() {
		Vector2 center = new Vector2(5, -3);
		Array<Vector2> points = Algorithms.MakingCircle.useMidPointCircleAlgorithm(center, 10);
		// A radius of 10 gives at least the eight symmetric octant points; each may be off the
		// true radius by up to 1 because the points lie on whole-number positions.
		assertTrue(points.size >= 8);
		for (Vector2 p : points) {
			assertEquals(10, p.dst(center), 1);
		}
	}

	@Test
	public void trigonometricPointsSitAtEqualAnglesFromPlusX() {
		// Four points with radius 2 around (5, -3) sit at 0, 90, 180 and 270 degrees,
		// counterclockwise from +x.
		Array<Vector2> points = Algorithms.MakingCircle.useTrigonometry(4, new Vector2(5, -3), 2);
		assertEquals(4, points.size);
		assertTrue(points.get(0).epsilonEquals(7, -3, 0.001f));
		assertTrue(points.get(1).epsilonEquals(5, -1, 0.001f));
		assertTrue(points.get(2).epsilonEquals(3, -3, 0.001f));
		assertTrue(points.get(3).epsilonEquals(5, -5, 0.001f));
	}

	@Test
	public void fixedGameWidthGivesHeightAndScaleForTheScreen() {
		GdxMocks.install(0.016f);
		when(Gdx.graphics.getWidth()).thenReturn(1080);
		when(Gdx.graphics.getHeight()).thenReturn(1920);
		// instance is a shared singleton, so its state carries over to any later use.
		ResolutionHandler.instance.setFixedGameWidth(480);
		// Height = 480 * 1920 / 1080 = 853.33 and scale = 1080 / 480 = 2.25 on both axes, since
		// the aspect ratio is kept; a width of 540 gives 540 * 1920 / 1080 = 960.
		assertEquals(853.33f, ResolutionHandler.instance.getGameHeight(), 0.01f);
		assertEquals(2.25f, ResolutionHandler.instance.getScaleFactorX(), 0.001f);
		assertEquals(2.25f, ResolutionHandler.instance.getScaleFactorY(), 0.001f);
		assertEquals(960, ResolutionHandler.instance.getGameHeightWith(540), 0.01f);
	}

	@Test
	public void timerCountsFromFirstStartUntilReset() throws InterruptedException {
		TimeHelper timer = new TimeHelper();
		timer.startRunTime();
		long start = timer.getStartTime();
		Thread.sleep(30);
		timer.startRunTime();
		// A second startRunTime on a running timer keeps the first start time.
		assertEquals(start, timer.getStartTime());
		assertTrue(timer.getRunTimeMillis() >= 30);

		// After resetTime, the next startRunTime records a fresh start time.
		timer.resetTime();
		timer.startRunTime();
		assertTrue(timer.getStartTime() >= start + 30);
		assertTrue(timer.getRunTimeMillis() < 30);
	}
}
