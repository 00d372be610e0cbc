/*
 * Checked exception with code 410 that passes the value up to BiometricException and keeps a copy
 * here for toString, equals and hashCode.
 */
package app.biometric2;

import format.IntentExtras;

public final class FailedToRemoveBiometric extends BiometricException {
    /**
     * This field hides the base class's code; a BiometricException reference reads the inherited
     * one, which holds the same 410.
     */
    public final int code;

    public FailedToRemoveBiometric() {
        super(410);
        this.code = 410;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FailedToRemoveBiometric(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToRemoveBiometric)) {
            return false;
        }
        return this.code == ((FailedToRemoveBiometric) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
