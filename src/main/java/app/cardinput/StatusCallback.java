/*
 * Callback that delivers a message together with a flag saying whether the step succeeded.
 */
package app.cardinput;

public interface StatusCallback {
    void onStatusChanged(String message, boolean success);

    /** A failure while getting the status (the font download, for example); nothing by default. */
    default void onFailed(Throwable t) {
    }
}
