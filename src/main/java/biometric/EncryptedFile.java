/*
 * One encrypted storage file and the options it was initialized with, as EncryptionLog reports them.
 */
package biometric;

import java.io.File;

public final class EncryptedFile {
    public final File file;
    public final InitOptions options;

    public EncryptedFile(File file, InitOptions options) {
        this.file = file;
        this.options = options;
    }

    @Override
    public final String toString() {
        return "EncryptedFile(file=" + file + ")";
    }
}
