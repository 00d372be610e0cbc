/*
 * Stand-in for ML Kit's MlKitException (com.google.mlkit:common, not served on Maven Central): the
 * error an ML Kit client raises when it cannot run.
 */
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message) {
        super(message);
    }
}
