/*
 * The two cipher directions, encrypt and decrypt. EncryptionModeSwitch keys its switch table on
 * their ordinals.
 */
package biometric;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CipherMode {
    Encrypt,
    Decrypt;
    
    private static final EnumEntries<CipherMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CipherMode> getEntries() {
        return entries;
    }
}
