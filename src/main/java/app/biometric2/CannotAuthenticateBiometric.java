/*
 * Checked exception with the fixed code 403, stored both in BiometricException and in this class's
 * own field, with value-style toString, equals and hashCode built on that field.
 */
package app.biometric2;

import format.IntentExtras;

public final class CannotAuthenticateBiometric extends BiometricException {
    public final int code;

    public CannotAuthenticateBiometric() {
        super(403);
        this.code = 403;
    }

    @Override
    public final String toString() {
        // The builder starts with the label and an open parenthesis, and
        // IntentExtras.appendWithSuffix gets the code and the closing parenthesis to finish the
        // text.
        StringBuilder sb = new StringBuilder("CannotAuthenticateBiometricException(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CannotAuthenticateBiometric)) {
            return false;
        }
        return this.code == ((CannotAuthenticateBiometric) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
