/*
 * Routes View clicks to static QrScanFragment handlers, passing the stored fragment and the
 * clicked View on every click.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.QrScanFragment;

/** Forwards clicks to one of two QrScanFragment handlers, selected by opcode. */
public final class TrueIdCancelClickListener implements View.OnClickListener {
    public final int opcode;
    public final QrScanFragment target;

    public TrueIdCancelClickListener(QrScanFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Only opcode 0 goes back. Every other value, such as 1 or -1, calls the skip handler.
        switch (opcode) {
            case 0: {
                QrScanFragment.onBackClick(target, arg);
                break;
            }
            default: {
                QrScanFragment.onSkipClick(target, arg);
                break;
            }
        }
    }
}
