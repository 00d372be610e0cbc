/*
 * Routes View clicks to static CardCaptureFragment handlers, passing the stored fragment and the
 * clicked View each time. Each listener serves one handler only, since its opcode never changes
 * after construction.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.CardCaptureFragment;

/** Forwards clicks to one of several CardCaptureFragment handlers, selected by opcode. */
public final class TrueIdButtonClickListener implements View.OnClickListener {
    public final int opcode;
    public final CardCaptureFragment target;

    public TrueIdButtonClickListener(CardCaptureFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Opcodes 0, 1 and 2 pick back, reset and process. 3 and every unmatched value, including
        // negatives, go to the retake handler.
        switch (opcode) {
            case 0: {
                CardCaptureFragment.onBackClick(target, arg);
                break;
            }
            case 1: {
                CardCaptureFragment.onResetClick(target, arg);
                break;
            }
            case 2: {
                CardCaptureFragment.onProcessClick(target, arg);
                break;
            }
            default: {
                CardCaptureFragment.onRetakeClick(target, arg);
                break;
            }
        }
    }
}
