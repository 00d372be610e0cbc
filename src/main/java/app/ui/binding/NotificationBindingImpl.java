/*
 * Binds one NotificationModel's text fields into four text views of a notification row and keeps
 * an included line-height layout refreshed with it. Changes are tracked in mDirtyFlags.
 * invalidateAll marks the row, cascades to the included binding and asks for a rebind.
 * executeBindings later consumes the flags, writes the texts and then runs the child's pending
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.data.model.NotificationModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class NotificationBindingImpl extends NotificationBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(9);
        // Slot 1 of the 9-slot view table holds one included layout, which is mapped into slot 6.
        sIncludes.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{6}, new int[]{R.layout.layout_line_height_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.view_action, 8);
    }

    public NotificationBindingImpl(Object sdkComponent, View root, ImageView imageView, LinearLayoutCompat linearRow, LineHeightBinding lineHeight, CustomTextView textTitle, CustomTextView textMessage, CustomTextView textTime, CustomTextView textActionView) {
        super(sdkComponent, root, imageView, linearRow, lineHeight, textTitle, textMessage, textTime, textActionView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a mark made by another thread after
        // this point is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationModel item = mNotifi;
        String desField = null;
        String decField = null;
        String labelField = null;
        String timeField = null;
        // Mask 6 covers bits 2 and 4, and invalidateAll sets 4, so a full invalidation always
        // passes. A null item leaves all four strings null, and the views are still set with them.
        if ((dirtyFlags & 6L) != 0) {
            if (item != null) {
                desField = item.getBody();
                decField = item.getTitle();
                labelField = item.getSubTitle();
                timeField = item.getGetTimer();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, desField);
            TextViewBindingAdapter.setText(this.secondTextView, decField);
            TextViewBindingAdapter.setText(this.thirdTextView, timeField);
            TextViewBindingAdapter.setText(this.fourthTextView, labelField);
        }
        // The included child runs its own pending work after the parent's texts, whatever the
        // parent's flags were.
        content.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setNotifi(NotificationModel value) {
        this.mNotifi = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
