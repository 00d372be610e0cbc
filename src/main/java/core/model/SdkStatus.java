/*
 * Immutable value that records only whether the SDK is enabled. Equality and hashCode use that one
 * flag, so any two instances with the same flag are interchangeable, including as map keys or set
 * members.
 */
package core.model;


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
        return new StringBuilder("SdkStatus(isEnabled=").append(this.enabled).append(')').toString();
    }
}
