/*
 * Callback that reports a single success or failure flag to whoever registered it.
 */
package app.cardinput;

public interface BooleanCallback {
    void onResult(boolean success);
}
