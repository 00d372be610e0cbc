/*
 * Interface reporting whether a file exists and returning that File.
 */
package vn.ai.trueid.sdk.face;

import java.io.File;

public interface FileProvider2 {
    boolean exists();

    File getFile();
}
