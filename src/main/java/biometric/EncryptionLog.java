/*
 * Builds log text about an EncryptedFile, choosing the message by kind. Because it is a Function0,
 * the string is put together only when invoke runs.
 */
package biometric;

import kotlin.jvm.functions.Function0;

public final class EncryptionLog implements Function0 {
    public final int kind;
    public final EncryptedFile holder;

    public EncryptionLog(EncryptedFile encryptedFile, int kind) {
        this.kind = kind;
        this.holder = encryptedFile;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 give the same write-error text, kind 1 reports the file with its options,
        // and every other kind reports a missing file.
        switch (this.kind) {
            case 0:
                return "Error while writing encrypted file " + this.holder.file;
            case 1:
                {
                    EncryptedFile encryptedFile = this.holder;
                    InitOptions options = encryptedFile.options;
                    return "Initialized " + encryptedFile + " with " + options;
                }
            case 2:
                return "Error while writing encrypted file " + this.holder.file;
            default:
                return "File " + this.holder.file + " does not exist. returning null.";
        }
    }
}
