/*
 * Callbacks for a request's outcome: one of success, noConnection, error or unauthorized, then
 * finish.
 */
package dk.taltaren.tasks;

public interface RequestListener<T> {
    public void success(T result);
    public void noConnection(int errorCode);
    public void error(int errorCode);
    public void unauthorized(int errorCode);
    public void finish();
}
