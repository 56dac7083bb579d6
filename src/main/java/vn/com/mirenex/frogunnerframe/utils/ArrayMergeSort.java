package vn.com.mirenex.frogunnerframe.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class ArrayMergeSort { 
	
	/**
	 * Sorts the x values in place in ascending order. Each y stays at its own index.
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
		// Slots to hold the merged x values
		for (int i = 0; i < vec.size; i++) {
			combined.add(new Vector2());
		}
		
		while (leftIndex <= middle1 && rightIndex <= right) { 
			if (vec.get(leftIndex).x <= vec.get(rightIndex).x) {
				combined.get(combinedIndex++).x = vec.get(leftIndex++).x;
			} else { 
				combined.get(combinedIndex++).x = vec.get(rightIndex++).x;
			}
		}
		
		// If the left run is used up, the rest of the right run is copied. Otherwise the rest of
		// the left run is copied.
		if (leftIndex == middle2) { 
			while (rightIndex <= right) { 
				combined.get(combinedIndex++).x = vec.get(rightIndex++).x;
			}
		} else { 
			while (leftIndex <= middle1) { 
				combined.get(combinedIndex++).x = vec.get(leftIndex++).x;
			}
		}
		
		for (int i = left; i <= right; i++) { 
			vec.get(i).x = combined.get(i).x;
		}
	}
}
