/*
 * Kinds of authentication error, each tied to an array of integer codes. UserCanceled holds two
 * codes, so any lookup by code must check every element of each array, not just the first.
 */
package biometric;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AuthenticationError {
    Canceled(new int[]{5}),
    Timeout(new int[]{3}),
    UserCanceled(new int[]{10, 13}),
    Unknown(new int[]{-1}),
    Failed(new int[]{-2});
    
    private static final EnumEntries<AuthenticationError> entries = EnumEntriesKt.enumEntries(values());
    public static final AuthenticationErrorCompanion Companion = new AuthenticationErrorCompanion();
    private final int[] code;

    private AuthenticationError(int[] code) {
        this.code = code;
    }

    public static EnumEntries<AuthenticationError> getEntries() {
        return entries;
    }

    public final int[] getCode() {
        return this.code;
    }
}
