/*
 * Lets an NfcReadFragment call be posted as a Runnable. On each run it passes the stored fragment
 * to a static method chosen by opcode.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcReadFragment;

/** Runs one of several NfcReadFragment actions, selected by opcode. */
public final class TrueIdActionRunnable implements Runnable {
    public final int opcode;
    public final NfcReadFragment target;

    public TrueIdActionRunnable(NfcReadFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // Opcode 0 shows the scan error. Every other value, for example 1, enables the try button.
        switch (opcode) {
            case 0: {
                NfcReadFragment.showScanError(target);
                break;
            }
            default: {
                NfcReadFragment.enableTryButton(target);
                break;
            }
        }
    }
}
