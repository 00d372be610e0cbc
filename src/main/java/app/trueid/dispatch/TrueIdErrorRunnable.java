/*
 * Carries a TrueError to NfcScanFragment code as a Runnable. The fragment and error are fixed at
 * construction and handed together to a static method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcScanFragment;
import vng.com.vn.trueid.models.TrueError;

/** Reports a TrueError through one of two NfcScanFragment paths, selected by opcode. */
public final class TrueIdErrorRunnable implements Runnable {
    public final int opcode;
    public final NfcScanFragment target;
    public final TrueError error;

    public TrueIdErrorRunnable(NfcScanFragment target, TrueError error, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.error = error;
    }

    @Override public final void run() {
        // 0 shows the error toast. All other opcodes go through OcrCallback.showOcrError with the
        // same two arguments, fragment first and error second.
        switch (opcode) {
            case 0: {
                NfcScanFragment.showErrorToast(target, error);
                break;
            }
            default: {
                NfcScanFragment.OcrCallback.showOcrError(target, error);
                break;
            }
        }
    }
}
