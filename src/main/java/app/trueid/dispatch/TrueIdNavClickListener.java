/*
 * Routes View clicks to static FrontCardFragment handlers. Each listener keeps one fragment and
 * one opcode, and on every click it passes the fragment with the clicked View.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.FrontCardFragment;

/** Forwards clicks to one of several FrontCardFragment handlers, selected by opcode. */
public final class TrueIdNavClickListener implements View.OnClickListener {
    public final int opcode;
    public final FrontCardFragment target;

    public TrueIdNavClickListener(FrontCardFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Opcodes 0, 1 and 2 pick back, reset and process. 3 and every other value, including
        // negatives, reach the retake handler.
        switch (opcode) {
            case 0: {
                FrontCardFragment.onBackClick(target, arg);
                break;
            }
            case 1: {
                FrontCardFragment.onResetClick(target, arg);
                break;
            }
            case 2: {
                FrontCardFragment.onProcessClick(target, arg);
                break;
            }
            default: {
                FrontCardFragment.onRetakeClick(target, arg);
                break;
            }
        }
    }
}
