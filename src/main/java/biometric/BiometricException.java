/*
 * Checked exception that carries an opaque client object together with a display message and an
 * optional debug message.
 */
package biometric;

public final class BiometricException extends Exception {
    public final Object clientData;
    public final String debugMessage;
    public final String message;

    public BiometricException(Object clientData, String message, String debugMessage) {
        // When a debug message is given it becomes the Throwable message; otherwise the plain
        // message is used, and both stay readable through the fields.
        super(debugMessage == null ? message : debugMessage);
        this.message = message;
        this.debugMessage = debugMessage;
        this.clientData = clientData;
    }
}
