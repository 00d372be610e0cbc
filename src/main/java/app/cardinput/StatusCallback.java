/*
 * Callback that delivers a message together with a flag saying whether the step succeeded.
 */
package app.cardinput;

public interface StatusCallback {
    void onStatusChanged(String message, boolean success);
}
