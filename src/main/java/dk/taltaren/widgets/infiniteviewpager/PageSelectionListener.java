/*
 * Callback receiving the wrapped logical index of each newly selected page.
 */
package dk.taltaren.widgets.infiniteviewpager;

public interface PageSelectionListener {
	void onPageSelected(int index);

}
