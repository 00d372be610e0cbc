/*
 * Lets one listener class serve several views of a CameraXFragment: the kind given at construction
 * picks which static fragment handler receives the clicked view.
 */
package ui.listeners;

import android.view.View;

import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment;

public final class CameraXClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraXFragment fragment;

    public CameraXClickListener(CameraXFragment cameraxfragment, int i) {
        this.kind = i;
        fragment = cameraxfragment;
    }

    @Override
    public final void onClick(View view1) {
        // Kinds 0 and 1 have their own handlers; every other value goes to onViewTapped.
        switch (kind) {
            case 0:
                CameraXFragment.onViewClicked(fragment, view1);
                return;
            case 1:
                CameraXFragment.onViewPressed(fragment, view1);
                return;
            default:
                CameraXFragment.onViewTapped(fragment, view1);
                return;
        }
    }
}
