/*
 * Callback contract notified with the new visibility whenever it changes.
 */
package dk.taltaren.widgets.framelayout;

public interface FrameVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
