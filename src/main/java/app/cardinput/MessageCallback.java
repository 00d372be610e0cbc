/*
 * Callback that receives one text message from the code that holds it.
 */
package app.cardinput;

public interface MessageCallback {
    void onMessage(String message);
}
