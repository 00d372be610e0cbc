/*
 * Routes View clicks to static CardBackFragment handlers. Each listener keeps one fragment and one
 * opcode, and on every click it passes the fragment and the clicked View to the chosen handler.
 */
package app.trueid.dispatch;

import android.view.View;

import vng.com.vn.trueid.CardBackFragment;

/** Forwards clicks to one of several CardBackFragment handlers, selected by opcode. */
public final class TrueIdDialogClickListener implements View.OnClickListener {
    public final int opcode;
    public final CardBackFragment target;

    public TrueIdDialogClickListener(CardBackFragment target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override public final void onClick(View arg) {
        // Opcodes 0, 1 and 2 pick close, take photo and upload. 3 and every other value, including
        // negatives, fall to the skip handler.
        switch (opcode) {
            case 0: {
                CardBackFragment.onCloseClick(target, arg);
                break;
            }
            case 1: {
                CardBackFragment.onTakePhotoClick(target, arg);
                break;
            }
            case 2: {
                CardBackFragment.onUploadClick(target, arg);
                break;
            }
            default: {
                CardBackFragment.onSkipClick(target, arg);
                break;
            }
        }
    }
}
