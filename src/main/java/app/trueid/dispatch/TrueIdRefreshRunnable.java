/*
 * Lets a CameraFragment call be posted as a Runnable. The fragment and opcode are fixed at
 * construction, and run passes the fragment to one static method.
 */
package app.trueid.dispatch;

import vng.com.vn.trueid.CameraFragment;

/** Runs one of several CameraFragment actions, selected by opcode. */
public final class TrueIdRefreshRunnable implements Runnable {
    public final int opcode;
    public final CameraFragment target;

    public TrueIdRefreshRunnable(CameraFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void run() {
        // 0 refreshes the display id and 1 unbinds all. Any other opcode, such as 2 or -1, resets
        // the view model.
        switch (opcode) {
            case 0: {
                CameraFragment.refreshDisplayId(target);
                break;
            }
            case 1: {
                CameraFragment.unbindAll(target);
                break;
            }
            default: {
                CameraFragment.resetViewModel(target);
                break;
            }
        }
    }
}
