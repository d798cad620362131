/*
 * Like RequestListener without unauthorized: one outcome callback, then finish.
 */
package dk.taltaren.tasks;

public interface ResultListener<T> {
    public void success(T result);
    public void noConnection(int errorCode);
    public void error(int errorCode);
    public void finish();
}
