/*
 * Lets an NfcScanFragment2 call be posted as a Runnable. Each time it runs, it passes the stored
 * fragment to a static method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcScanFragment2;

/** Runs one of two NfcScanFragment2 actions, selected by opcode. */
public final class TrueIdCallRunnable implements Runnable {
    public final int opcode;
    public final NfcScanFragment2 target;

    public TrueIdCallRunnable(NfcScanFragment2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // Opcode 0 shows the chip error. Every other value, such as 1, hides the try button.
        switch (opcode) {
            case 0: {
                NfcScanFragment2.showChipError(target);
                break;
            }
            default: {
                NfcScanFragment2.hideTryButton(target);
                break;
            }
        }
    }
}
