/*
 * Concrete binding for a two-choice radio screen with an included white header. It owns no model
 * data; its only bound value is a fixed title pushed into the header through HeaderTitles.setTitle
 * when bit 2 of mDirtyFlags is set. invalidateAll marks that bit, cascades to the header and
 * requests a rebind. executeBindings clears the flags and always lets the header run its own
 * pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonBinding extends RadioBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(10);
        // Parent slot 0 includes the header layout into slot 1 of the 10-slot table, and slots 2
        // to 9 hold the id-mapped views below.
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{R.layout.layout_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_one, 2);
        sViewsWithIds.put(R.id.linear_two, 3);
        sViewsWithIds.put(R.id.view_one, 4);
        sViewsWithIds.put(R.id.image_one, 5);
        sViewsWithIds.put(R.id.text_one, 6);
        sViewsWithIds.put(R.id.view_two, 7);
        sViewsWithIds.put(R.id.image_two, 8);
        sViewsWithIds.put(R.id.button_select, 9);
    }

    public ButtonBinding(Object sdkComponent, View root, CustomButton button, CardRowBinding headerBinding, LinearLayoutCompat layoutFirst, LinearLayoutCompat layoutSecond, RadioButton radioFirst, RadioButton radioSecond, CustomTextView textFirst, CustomTextView textSecond) {
        super(sdkComponent, root, button, headerBinding, layoutFirst, layoutSecond, radioFirst, radioSecond, textFirst, textSecond);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // invalidateAll sets bit 2, so the title is written once per full invalidation rather than
        // on every pass.
        if ((dirtyFlags & 2L) != 0) {
            ProviderHelper.setStringFromResource(getRoot(), R.string.title_kyc, this.headerBinding);
        }
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone is enough to report pending work for the whole
        // screen.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
