/*
 * Sends each click to a static PermissionFragment method together with the owning fragment and the
 * clicked view, so the handlers need no listener state.
 */
package ui.listeners;

import android.view.View;

import vn.ai.trueid.sdk.face.present.presentation.fragment.PermissionFragment;

// Click listener for PermissionFragment buttons; kind selects the handler.
public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionFragment fragment;

    public PermissionClickListener(PermissionFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches onCancelClick; any other value, not only 1, ends in onAcceptClick.
        switch (this.kind) {
            case 0:
                PermissionFragment.onCancelClick(this.fragment, view);
                return;
            default:
                PermissionFragment.onAcceptClick(this.fragment, view);
                return;
        }
    }
}
