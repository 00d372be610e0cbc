/*
 * Abstract checked base exception that stores the numeric error code each subclass passes up.
 */
package app.biometric2;

public abstract class BiometricException extends Exception {
    public final int code;

    public BiometricException(int i) {
        this.code = i;
    }
}
