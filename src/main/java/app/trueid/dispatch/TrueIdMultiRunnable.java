/*
 * Defers a CardCaptureFragment action on a ScanLayoutBinding as a Runnable. The binding, fragment
 * and opcode are fixed at construction, and run hands the binding and fragment to one static
 * method chosen by opcode. Opcodes 0 to 3 are explicit, and anything else reaches the default.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.CardCaptureFragment;
import vng.com.vn.trueid.ScanLayoutBinding;

/** Runs one of several CardCaptureFragment actions on a ScanLayoutBinding, selected by opcode. */
public final class TrueIdMultiRunnable implements Runnable {
    public final int opcode;
    public final ScanLayoutBinding target;
    public final CardCaptureFragment handler;

    public TrueIdMultiRunnable(ScanLayoutBinding target, CardCaptureFragment handler, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.handler = handler;
    }

    // handler-first constructor; always runs the default branch
    public TrueIdMultiRunnable(CardCaptureFragment handler, ScanLayoutBinding target) {
        // Opcode 4 has no case of its own, so it falls through to the default, like any value
        // above 3.
        this(target, handler, 4);
    }

    @Override public final void run() {
        switch (opcode) {
            case 0: {
                CardCaptureFragment.showRetakeState(target, handler);
                break;
            }
            case 1: {
                CardCaptureFragment.applyTextColors(target, handler);
                break;
            }
            case 2: {
                CardCaptureFragment.applyThemeStyle(target, handler);
                break;
            }
            case 3: {
                CardCaptureFragment.showErrorState(target, handler);
                break;
            }
            // updateConfirmButtons is the only call here that takes the fragment before the
            // binding. The other four pass the binding first, so the argument order differs by
            // branch.
            default: {
                CardCaptureFragment.updateConfirmButtons(handler, target);
                break;
            }
        }
    }
}
