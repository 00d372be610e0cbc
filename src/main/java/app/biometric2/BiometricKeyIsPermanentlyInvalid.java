/*
 * Checked exception that always carries code 409, passing it to BiometricException and keeping its
 * own copy, which toString, equals and hashCode read.
 */
package app.biometric2;

import format.IntentExtras;

public final class BiometricKeyIsPermanentlyInvalid extends BiometricException {
    public final int code;

    public BiometricKeyIsPermanentlyInvalid() {
        super(409);
        this.code = 409;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiometricKeyIsPermanentlyInvalid(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometricKeyIsPermanentlyInvalid)) {
            return false;
        }
        // The constructor always sets 409, so any two instances compare equal and share one hash
        // code.
        return this.code == ((BiometricKeyIsPermanentlyInvalid) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
