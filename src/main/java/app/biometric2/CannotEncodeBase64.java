/*
 * Checked exception whose code is always 401, handed to BiometricException and also kept here for
 * toString, equals and hashCode.
 */
package app.biometric2;

import format.IntentExtras;

public final class CannotEncodeBase64 extends BiometricException {
    public final int code;

    public CannotEncodeBase64() {
        super(401);
        this.code = 401;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CannotEncodeBase64Exception(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects every other BiometricException type, so equality never crosses
        // classes, even though each class compares only codes.
        if (!(obj instanceof CannotEncodeBase64)) {
            return false;
        }
        return this.code == ((CannotEncodeBase64) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
