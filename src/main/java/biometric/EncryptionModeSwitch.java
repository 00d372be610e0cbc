/*
 * Maps each CipherMode ordinal to a switch label: 1 for Encrypt, 2 for Decrypt. Any ordinal not
 * filled in keeps the default 0.
 */
package biometric;

public abstract class EncryptionModeSwitch {
    // Maps CipherMode ordinals to switch case labels.
    public static final int[] $SwitchMap$biometric$CipherMode;

    static {
        int[] map = new int[CipherMode.values().length];
        try {
            map[CipherMode.Encrypt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CipherMode.Decrypt.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biometric$CipherMode = map;
    }
}
