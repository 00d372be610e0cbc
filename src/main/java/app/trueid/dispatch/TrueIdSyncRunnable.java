/*
 * Defers a change to a ScanLayoutBinding as a Runnable. It sends the stored binding to a static
 * method on either CardBackFragment or FrontCardFragment.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.CardBackFragment;
import vng.com.vn.trueid.FrontCardFragment;
import vng.com.vn.trueid.ScanLayoutBinding;

/** Updates a ScanLayoutBinding through CardBackFragment or FrontCardFragment, selected by opcode. */
public final class TrueIdSyncRunnable implements Runnable {
    public final int opcode;
    public final ScanLayoutBinding target;

    public TrueIdSyncRunnable(ScanLayoutBinding target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // The opcode picks the class as well as the action. 0 dims and disables through
        // CardBackFragment, and anything else disables the use button through FrontCardFragment.
        switch (opcode) {
            case 0: {
                CardBackFragment.dimAndDisable(target);
                break;
            }
            default: {
                FrontCardFragment.disableUseButton(target);
                break;
            }
        }
    }
}
