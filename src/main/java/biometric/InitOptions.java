/*
 * Immutable set of three initialization settings: a validity duration in seconds and two flags.
 * Equality, hashing and the text form all use every field, so two instances with the same settings
 * compare equal, hash the same and can stand in for each other as map keys.
 */
package biometric;

import app.ui.binding.ProviderHelper;

public final class InitOptions {
    public final int authenticationValidityDurationSeconds;
    public final boolean authenticationRequired;
    public final boolean androidBiometricOnly;

    public InitOptions(int authenticationValidityDurationSeconds, boolean authenticationRequired, boolean androidBiometricOnly) {
        this.authenticationValidityDurationSeconds = authenticationValidityDurationSeconds;
        this.authenticationRequired = authenticationRequired;
        this.androidBiometricOnly = androidBiometricOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitOptions)) {
            return false;
        }
        InitOptions initOptions = (InitOptions) obj;
        // Equal only when all three fields match; an instance of another type, or null, always
        // gives false.
        return this.authenticationValidityDurationSeconds == initOptions.authenticationValidityDurationSeconds && this.authenticationRequired == initOptions.authenticationRequired && this.androidBiometricOnly == initOptions.androidBiometricOnly;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as ((duration * 31 + hash(required)) * 31 +
        // hash(biometricOnly)); for example 0, false, false gives 0, then (1237 + 0) * 31 = 38347,
        // then 1237 + 38347 = 39584.
        int result = Integer.hashCode(this.authenticationValidityDurationSeconds) * 31;
        int combined = (Boolean.hashCode(this.authenticationRequired) + result) * 31;
        return Boolean.hashCode(this.androidBiometricOnly) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InitOptions(authenticationValidityDurationSeconds=");
        builder.append(this.authenticationValidityDurationSeconds);
        builder.append(", authenticationRequired=");
        builder.append(this.authenticationRequired);
        builder.append(", androidBiometricOnly=");
        return ProviderHelper.appendBooleanThenString(builder, this.androidBiometricOnly, ")");
    }
}
