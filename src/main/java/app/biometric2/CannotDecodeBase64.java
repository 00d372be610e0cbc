/*
 * Checked exception fixed at code 402, held both by the base class and by this class's own field,
 * which equality, hashing and text use.
 */
package app.biometric2;

import format.IntentExtras;

public final class CannotDecodeBase64 extends BiometricException {
    public final int code;

    public CannotDecodeBase64() {
        super(402);
        this.code = 402;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CannotDecodeBase64Exception(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CannotDecodeBase64)) {
            return false;
        }
        // Every instance has code 402, so equals is true for any two of them.
        return this.code == ((CannotDecodeBase64) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
