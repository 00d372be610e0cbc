/*
 * Checked exception fixed at code 408, stored in BiometricException and again in its own field,
 * from which toString, equals and hashCode work.
 */
package app.biometric2;

import format.IntentExtras;

public final class NoDataStoreInStorageToDecrypt extends BiometricException {
    public final int code;

    public NoDataStoreInStorageToDecrypt() {
        super(408);
        this.code = 408;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NoDataStoreInStorageToDecrypt(code=");
        return IntentExtras.appendWithSuffix(")", this.code, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoDataStoreInStorageToDecrypt)) {
            return false;
        }
        // All instances carry 408, so any two are equal and hash to the same value.
        return this.code == ((NoDataStoreInStorageToDecrypt) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}
