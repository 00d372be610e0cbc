/*
 * Adapts OcrInfoFragment's static click handlers to View.OnClickListener. On every click it passes
 * the stored fragment and the clicked View to the handler chosen by opcode. One instance can be
 * set on several views, since only the opcode decides which handler runs.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.OcrInfoFragment;

/** Forwards clicks to one of several OcrInfoFragment handlers, selected by opcode. */
public final class TrueIdClickListener implements View.OnClickListener {
    public final int opcode;
    public final OcrInfoFragment target;

    public TrueIdClickListener(OcrInfoFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Opcodes 0 to 4 are explicit. 5 and every other value, including negatives, open the
        // day-of-expiry handler.
        switch (opcode) {
            case 0: {
                OcrInfoFragment.onBackClick(target, arg);
                break;
            }
            case 1: {
                OcrInfoFragment.onContinueClick(target, arg);
                break;
            }
            case 2: {
                OcrInfoFragment.onSexClick(target, arg);
                break;
            }
            case 3: {
                OcrInfoFragment.onBirthDayClick(target, arg);
                break;
            }
            case 4: {
                OcrInfoFragment.onDayOfIssueClick(target, arg);
                break;
            }
            default: {
                OcrInfoFragment.onDayOfExpiryClick(target, arg);
                break;
            }
        }
    }
}
