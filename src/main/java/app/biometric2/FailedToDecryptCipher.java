/*
 * Checked exception carrying the constant code 404 in its base class and in its own field, which
 * the value-style members read.
 */
package app.biometric2;

import format.IntentExtras;

public final class FailedToDecryptCipher extends BiometricException {
    public final int code;

    public FailedToDecryptCipher() {
        super(404);
        this.code = 404;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FailedToDecryptCipherException(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToDecryptCipher)) {
            return false;
        }
        // Because the constructor always sets 404, two instances of this class always compare
        // equal and hash alike.
        return this.code == ((FailedToDecryptCipher) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
