/*
 * Carries a TrueError to a ScanLayoutBinding as a Runnable. The binding and error are fixed at
 * construction and passed together to a static error method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.CardBackFragment.CardUploadCallback;
import vng.com.vn.trueid.FrontCardFragment;
import vng.com.vn.trueid.ScanLayoutBinding;
import vng.com.vn.trueid.models.TrueError;

/** Reports a TrueError on a ScanLayoutBinding through one of two upload callbacks, selected by opcode. */
public final class TrueIdFailureRunnable implements Runnable {
    public final int opcode;
    public final TrueError error;
    public final ScanLayoutBinding target;

    public TrueIdFailureRunnable(ScanLayoutBinding target, TrueError error, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.error = error;
    }

    @Override public final void run() {
        // The two branches use different CardUploadCallback types. 0 goes through
        // CardBackFragment's showError, and any other opcode goes through FrontCardFragment's
        // showUploadFailure. Both receive the binding first and the error second.
        switch (opcode) {
            case 0: {
                CardUploadCallback.showError(target, error);
                break;
            }
            default: {
                FrontCardFragment.CardUploadCallback.showUploadFailure(target, error);
                break;
            }
        }
    }
}
