/*
 * Generates points around a circle with a given center and radius, either by whole-unit midpoint
 * stepping or by evenly spaced angles; each call returns a new Array of new Vector2 objects and
 * keeps no state.
 */
package vn.com.mirenex.frogunnerframe.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Algorithms {
	public static class MakingCurve { 
		
	}
	
	public static class MakingCircle { 
		/**
		 * Call this method to use Midpoint Circle Algorithm. (Rasterized points)
		 * @param centerPoint : x, y coordinate of center
		 * @param radius
		 * @return An Array of {@link Vector2}
		 */
		public static Array<Vector2> useMidPointCircleAlgorithm (Vector2 centerPoint, float radius) { 
			Array<Vector2> circlePoints = new Array<Vector2>();
			
			float x = radius;
			float y = 0;
			float radiusError = 1 - x;
			
			// Walks one octant from (radius, 0) while x >= y and mirrors each step into eight
			// points; a negative error keeps x, otherwise x steps in by 1. Radius 3 visits (3,0),
			// (3,1) and (2,2), giving 24 points, with repeats on the axes and diagonals.
			while (x >= y) { 
				circlePoints.add(new Vector2(x + centerPoint.x, y + centerPoint.y));
				circlePoints.add(new Vector2(y + centerPoint.x, x + centerPoint.y));
				circlePoints.add(new Vector2(-x + centerPoint.x, y + centerPoint.y));
				circlePoints.add(new Vector2(-y + centerPoint.x, x + centerPoint.y));
				circlePoints.add(new Vector2(-x + centerPoint.x, -y + centerPoint.y));
				circlePoints.add(new Vector2(-y + centerPoint.x, -x + centerPoint.y));
				circlePoints.add(new Vector2(x + centerPoint.x, -y + centerPoint.y));
				circlePoints.add(new Vector2(y + centerPoint.x, -x + centerPoint.y));
				
				y +=1;
				if (radiusError < 0) { 
					radiusError += 2*y + 1;		
				} else { 
					x -= 1;
					radiusError += 2*(y-x+1);
				}
			}		
			
			return circlePoints;
		}
		
		public static Array<Vector2> useTrigonometry (int points, Vector2 centerPoint, float radius) { 
			Array<Vector2> circlePoints = new Array<Vector2>();
			
			// Points start at angle 0, at (center.x + radius, center.y), and go round by
			// increasing angle; a count of zero or less returns an empty Array. For example, 4
			// points at radius 2 give about (2,0), (0,2), (-2,0) and (0,-2), offset by the center.
			final float slice = (float)(2 * Math.PI / points);
			for (int i = 0; i < points; i++) {
				double angle = slice * i;
		        float newX = (float) (centerPoint.x + radius * Math.cos(angle));
		        float newY = (float) (centerPoint.y + radius * Math.sin(angle));
		        circlePoints.add(new Vector2(newX, newY));
			}
			return circlePoints;
		}
	}
}
