/*
 * ViewBinding wrapper whose getRoot returns the RelativeLayout passed to the constructor; the
 * FrameLayout argument is accepted but not stored.
 */
package vn.ai.trueid.sdk.face;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewHolder implements ViewBinding {
    public final RelativeLayout root;

    public View getRoot() {
        return root;
    }

    public RootViewHolder(RelativeLayout root, FrameLayout fragmentContainer) {
        this.root = root;
    }

}
