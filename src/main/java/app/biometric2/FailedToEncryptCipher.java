/*
 * Checked exception with the fixed code 405, kept both in BiometricException and in a field of its
 * own that drives text, equality and hashing.
 */
package app.biometric2;

import format.IntentExtras;

public final class FailedToEncryptCipher extends BiometricException {
    public final int code;

    public FailedToEncryptCipher() {
        super(405);
        this.code = 405;
    }

    @Override
    public final String toString() {
        // The label and open parenthesis are placed first, and appendWithSuffix adds the code and
        // the closing parenthesis.
        StringBuilder sb = new StringBuilder("FailedToEncryptCipherException(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToEncryptCipher)) {
            return false;
        }
        return this.code == ((FailedToEncryptCipher) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
