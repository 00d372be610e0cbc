/*
 * Lets an OcrInfoFragment call be posted as a Runnable. The constructor stores a binding, a
 * fragment and an opcode, and run picks one static OcrInfoFragment method by opcode, passing the
 * binding first and the fragment second. Nothing changes after construction, so each instance
 * always makes the same call.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.FragmentOcrInfoBinding;
import vng.com.vn.trueid.OcrInfoFragment;

/** Runs one of several OcrInfoFragment actions, selected by opcode. */
public final class TrueIdRunnable implements Runnable {
    /**
     * Fixed at construction. Values 0 to 5 pick a named case, and anything else, such as 6 or -1,
     * reaches the default.
     */
    public final int opcode;
    public final FragmentOcrInfoBinding target;
    public final OcrInfoFragment arg;

    public TrueIdRunnable(FragmentOcrInfoBinding target, OcrInfoFragment arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override public final void run() {
        // The day-of-issue error is the fallback for every opcode that has no case of its own.
        switch (opcode) {
            case 0: {
                OcrInfoFragment.applyStyles(target, arg);
                break;
            }
            case 1: {
                OcrInfoFragment.showFullNameError(target, arg);
                break;
            }
            case 2: {
                OcrInfoFragment.showBirthDayError(target, arg);
                break;
            }
            case 3: {
                OcrInfoFragment.showSexError(target, arg);
                break;
            }
            case 4: {
                OcrInfoFragment.showIdAddressError(target, arg);
                break;
            }
            case 5: {
                OcrInfoFragment.showIdNumberError(target, arg);
                break;
            }
            default: {
                OcrInfoFragment.showDayOfIssueError(target, arg);
                break;
            }
        }
    }
}
