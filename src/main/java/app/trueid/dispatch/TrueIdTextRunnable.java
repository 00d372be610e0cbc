/*
 * Defers an NfcBottomSheet state change as a Runnable. The sheet and text are captured up front,
 * so the text shown is the one given to the constructor, not one read at run time.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.NfcBottomSheet;

/** Passes a text to one of two NfcBottomSheet actions, selected by opcode. */
public final class TrueIdTextRunnable implements Runnable {
    public final int opcode;
    public final NfcBottomSheet target;
    public final String text;

    public TrueIdTextRunnable(NfcBottomSheet target, String text, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.text = text;
    }

    @Override public final void run() {
        // 0 shows the error state. Any other opcode shows the scanning state with the same text.
        switch (opcode) {
            case 0: {
                NfcBottomSheet.showErrorState(target, text);
                break;
            }
            default: {
                NfcBottomSheet.showScanningState(target, text);
                break;
            }
        }
    }
}
