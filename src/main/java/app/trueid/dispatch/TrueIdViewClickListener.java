/*
 * Routes View clicks to static NfcScanFragment handlers. Each listener keeps one fragment and one
 * opcode, and on every click it passes the fragment with the clicked View. Because the opcode
 * never changes, a listener always reaches the same handler.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.NfcScanFragment;

/** Forwards clicks to one of several NfcScanFragment handlers, selected by opcode. */
public final class TrueIdViewClickListener implements View.OnClickListener {
    public final int opcode;
    public final NfcScanFragment target;

    public TrueIdViewClickListener(NfcScanFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Opcodes 0 to 5 map one-to-one to the cases. 6 and every other unmatched value, including
        // negatives, fall to onCloseClick.
        switch (opcode) {
            case 0: {
                NfcScanFragment.onBackClick(target, arg);
                break;
            }
            case 1: {
                NfcScanFragment.onStartClick(target, arg);
                break;
            }
            case 2: {
                NfcScanFragment.onTryClick(target, arg);
                break;
            }
            case 3: {
                NfcScanFragment.openNfcSettings(target, arg);
                break;
            }
            case 4: {
                NfcScanFragment.onSettingsClick(target, arg);
                break;
            }
            case 5: {
                NfcScanFragment.onSettingsSheetClick(target, arg);
                break;
            }
            default: {
                NfcScanFragment.onCloseClick(target, arg);
                break;
            }
        }
    }
}
