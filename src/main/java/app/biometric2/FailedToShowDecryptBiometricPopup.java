/*
 * Checked exception whose code is always 406, held by the base class and by its own field, with
 * equality, hashing and text built on that field.
 */
package app.biometric2;

import format.IntentExtras;

public final class FailedToShowDecryptBiometricPopup extends BiometricException {
    public final int code;

    public FailedToShowDecryptBiometricPopup() {
        super(406);
        this.code = 406;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FailedToShowDecryptBiometricPopupException(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToShowDecryptBiometricPopup)) {
            return false;
        }
        // With 406 on both sides, this comparison succeeds for every pair of instances, matching
        // the single hash value.
        return this.code == ((FailedToShowDecryptBiometricPopup) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
