/*
 * Lets an NfcScanFragment call be posted as a Runnable, with the fragment and opcode fixed when it
 * is built.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcScanFragment;

/** Runs one of two NfcScanFragment actions, selected by opcode. */
public final class TrueIdStateRunnable implements Runnable {
    public final int opcode;
    public final NfcScanFragment target;

    public TrueIdStateRunnable(NfcScanFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // 0 hides the try button. Every other opcode, for example 1, retries OCR through
        // OcrCallback.retryOcr on the same fragment.
        switch (opcode) {
            case 0: {
                NfcScanFragment.hideTryButton(target);
                break;
            }
            default: {
                NfcScanFragment.OcrCallback.retryOcr(target);
                break;
            }
        }
    }
}
