/*
 * Callback contract reporting completion and changes to a boolean loading state.
 */
package dk.taltaren.widgets.framelayout;

public interface FrameEventListener {
    void onFinished();

    void onLoadStateChanged(boolean state);
}
