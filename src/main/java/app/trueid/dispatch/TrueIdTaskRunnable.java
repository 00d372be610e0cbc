/*
 * Lets a BaseFragment call be posted as a Runnable. On each run it passes the stored fragment to a
 * static BaseFragment method.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.BaseFragment;

/** Runs one of several BaseFragment actions, selected by opcode. */
public final class TrueIdTaskRunnable implements Runnable {
    public final int opcode;
    public final BaseFragment target;

    public TrueIdTaskRunnable(BaseFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // Only 0 resets the click lock. Any other opcode, such as 1, shows progress.
        switch (opcode) {
            case 0: {
                BaseFragment.resetClickLock(target);
                break;
            }
            default: {
                BaseFragment.showProgress(target);
                break;
            }
        }
    }
}
