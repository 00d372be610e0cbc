/*
 * Lets a SelfieActiveFragment call be posted as a Runnable, passing the stored fragment to a
 * static method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.SelfieActiveFragment;
import vng.com.vn.trueid.SelfieActiveFragment.SelfieUpload.SelfieUploadCallback;

/** Runs one of two SelfieActiveFragment actions, selected by opcode. */
public final class TrueIdNotifyRunnable implements Runnable {
    public final int opcode;
    public final SelfieActiveFragment target;

    public TrueIdNotifyRunnable(SelfieActiveFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // 0 runs the timeout handler. Any other opcode dismisses loading through
        // SelfieUploadCallback, which takes the same fragment.
        switch (opcode) {
            case 0: {
                SelfieActiveFragment.onTimeout(target);
                break;
            }
            default: {
                SelfieUploadCallback.dismissLoading(target);
                break;
            }
        }
    }
}
