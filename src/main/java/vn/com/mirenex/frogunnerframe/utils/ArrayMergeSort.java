package vn.com.mirenex.frogunnerframe.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class ArrayMergeSort { 
	
	/**
	 * Sorts the points in place in ascending order of x. Each point keeps its y, and points with
	 * equal x keep their order.
	 */
	public void sort(Array<Vector2> vec) {
		sortArray(0, vec.size -1, vec);
	}
	
	private void sortArray (int low, int high, Array<Vector2> vec) {
		// A range of one element is already sorted.
		if ((high - low) >= 1) {
			int middle1 = (low + high) / 2;
			int middle2 = middle1 + 1;
			
			sortArray(low, middle1, vec);
			sortArray(middle2, high, vec);
			merge (low, middle1, middle2, high, vec);
		}
	}
	
	private void merge (int left, int middle1, int middle2, int right, Array<Vector2> vec) { 
		int leftIndex = left;
		int rightIndex = middle2;
		int combinedIndex = left;
		// Sized to the whole array, so indexes match those in vec.
		Array<Vector2> combined = new Array<Vector2>(vec.size);
		// Slots to hold the merged points
		for (int i = 0; i < vec.size; i++) {
			combined.add(new Vector2());
		}
		
		while (leftIndex <= middle1 && rightIndex <= right) { 
			if (vec.get(leftIndex).x <= vec.get(rightIndex).x) {
				combined.set(combinedIndex++, vec.get(leftIndex++));
			} else { 
				combined.set(combinedIndex++, vec.get(rightIndex++));
			}
		}
		
		// If the left run is used up, the rest of the right run is copied. Otherwise the rest of
		// the left run is copied.
		if (leftIndex == middle2) { 
			while (rightIndex <= right) { 
				combined.set(combinedIndex++, vec.get(rightIndex++));
			}
		} else { 
			while (leftIndex <= middle1) { 
				combined.set(combinedIndex++, vec.get(leftIndex++));
			}
		}
		
		for (int i = left; i <= right; i++) { 
			vec.set(i, combined.get(i));
		}
	}
}
