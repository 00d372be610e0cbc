/*
 * Lets an NfcScanFragment3 call be posted as a Runnable. Each time it runs, it passes the stored
 * fragment to a static method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcScanFragment3;

/** Runs one of two NfcScanFragment3 actions, selected by opcode. */
public final class TrueIdLoadRunnable implements Runnable {
    public final int opcode;
    public final NfcScanFragment3 target;

    public TrueIdLoadRunnable(NfcScanFragment3 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // Opcode 0 shows the scan error. Every other value, for example 1, enables the try button.
        switch (opcode) {
            case 0: {
                NfcScanFragment3.showScanError(target);
                break;
            }
            default: {
                NfcScanFragment3.enableTryButton(target);
                break;
            }
        }
    }
}
