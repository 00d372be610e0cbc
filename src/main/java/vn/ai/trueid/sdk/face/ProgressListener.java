/*
 * Callback with a start signal, a success carrying a File, and an error carrying an Exception.
 */
package vn.ai.trueid.sdk.face;

import java.io.File;

public interface ProgressListener {
    void onStarted();

    void onSuccess(File impactedFile);

    void onError(Exception error);
}
