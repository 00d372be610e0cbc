/*
 * Results of an authentication capability check, each tied to a fixed integer code. Success is 0,
 * the error codes are positive or negative, and ErrorPasscodeNotSet uses -99.
 */
package biometric;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CanAuthenticateResponse {
    Success(0),
    ErrorHwUnavailable(1),
    ErrorNoBiometricEnrolled(11),
    ErrorNoHardware(12),
    ErrorStatusUnknown(-1),
    ErrorPasscodeNotSet(-99);
    
    private static final EnumEntries<CanAuthenticateResponse> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    private CanAuthenticateResponse(int code) {
        this.code = code;
    }

    public static EnumEntries<CanAuthenticateResponse> getEntries() {
        return entries;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Prints the class name, the constant name and the code; for example ErrorNoHardware gives
        // "CanAuthenticateResponse.ErrorNoHardware: 12".
        StringBuilder builder = new StringBuilder("CanAuthenticateResponse.");
        builder.append(name());
        builder.append(": ");
        builder.append(this.code);
        return builder.toString();
    }
}
