/*
 * Immutable value that records only whether the SDK is enabled. Equality and hashCode use that one
 * flag, so any two instances with the same flag are interchangeable, including as map keys or set
 * members.
 */
package core.model;

import androidx.camera.core.impl.H_2;

public final class SdkStatus {

    public final boolean enabled;

    public SdkStatus(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkStatus)) {
            return false;
        }
        return this.enabled == ((SdkStatus) other).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return H_2.r(new StringBuilder("SdkStatus(isEnabled="), this.enabled, ')');
    }
}
