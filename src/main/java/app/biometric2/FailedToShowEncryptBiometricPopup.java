/*
 * Checked exception with the constant code 407, passed up to BiometricException and kept in its
 * own field for the value-style members.
 */
package app.biometric2;

import format.IntentExtras;

public final class FailedToShowEncryptBiometricPopup extends BiometricException {
    public final int code;

    public FailedToShowEncryptBiometricPopup() {
        super(407);
        this.code = 407;
    }

    @Override
    public final String toString() {
        // The text is started with the label and an open parenthesis, then appendWithSuffix adds
        // the code and the closing parenthesis.
        StringBuilder sb = new StringBuilder("FailedToShowEncryptBiometricPopupException(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToShowEncryptBiometricPopup)) {
            return false;
        }
        return this.code == ((FailedToShowEncryptBiometricPopup) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
