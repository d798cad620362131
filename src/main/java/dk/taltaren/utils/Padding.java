/*
 * Holds padding values fixed at construction.
 */
package dk.taltaren.utils;

/**
 * A view's four padding values, in pixels.
 */
public class Padding {

	private int top, bottom, left, right;

	/**
	 * Arguments come in the order top, bottom, left, right.
	 */
	public Padding(int top, int bottom, int left, int right) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}

	public int getTop() {
		return top;
	}

	public int getBottom() {
		return bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}
}
