/*
 * Tracks a dirty-flag word for a page built on BaseProgressBinding and passes every lifecycle step
 * on to its one included child, layoutHeader. invalidateAll() sets this binding's flag to 2, invalidates the
 * child and calls X. S is true if either this binding or the child is dirty. P clears the flag and
 * calls Q on the child. No expressions are evaluated here, so P does nothing beyond clearing and
 * passing the step to the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FragmentMyQrBindingImpl extends BaseProgressBinding {

    /**
     * Describes the single included layout: in group 0, the name layout_header_white goes into
     * slot 1 together with its paired layout resource.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keys map to slots 2 to 23. With slot 0 and the included slot 1, this fills the 24 slots
     * given to includedLayouts.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        includedLayouts.setIncludes(0,
                new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363263, 2);
        viewIndexMap.put(2131362512, 3);
        viewIndexMap.put(2131362395, 4);
        viewIndexMap.put(2131363362, 5);
        viewIndexMap.put(2131363378, 6);
        viewIndexMap.put(2131362361, 7);
        viewIndexMap.put(2131362380, 8);
        viewIndexMap.put(2131363324, 9);
        viewIndexMap.put(2131363385, 10);
        viewIndexMap.put(2131362316, 11);
        viewIndexMap.put(2131362694, 12);
        viewIndexMap.put(2131363420, 13);
        viewIndexMap.put(2131362484, 14);
        viewIndexMap.put(2131363221, 15);
        viewIndexMap.put(2131362379, 16);
        viewIndexMap.put(2131362508, 17);
        viewIndexMap.put(2131361957, 18);
        viewIndexMap.put(2131362381, 19);
        viewIndexMap.put(2131363289, 20);
        viewIndexMap.put(2131361984, 21);
        viewIndexMap.put(2131362416, 22);
        viewIndexMap.put(2131363396, 23);
    }
    /**
     * Has no initializer, so it starts at 0, and the constructor never calls U.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        this.layoutHeader.executePendingBindings();
    }

    /**
     * Checks its own flag under the lock first and then asks the child outside the lock, so a
     * dirty child makes the whole page dirty even when this flag is 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.layoutHeader.invalidateAll();
        this.requestRebind();
    }

    /**
     * Passes every view straight to BaseProgressBinding in the same order; no tags are cleared and
     * U is not called here.
     */
    public FragmentMyQrBindingImpl(Object bindingComponent, View root, LinearLayoutCompat layout1,
                           LinearLayoutCompat layout2, ImageView icon1,
                           ImageView icon2, ImageView icon3,
                           ImageView icon4, ImageView icon5,
                           ImageView icon6, ImageView icon7,
                           LinearLayoutCompat layout3, LinearLayoutCompat layout4,
                           LinearLayoutCompat layout5, CardRowBinding cardRowBinding,
                           LinearLayout progressLayout, CustomProgressBar progressBar,
                           CustomTextView text1, TextView text2, CustomTextView text3,
                           CustomTextView text4, CustomTextView text5, CustomTextView text6, TextView text7,
                           CustomTextView text8) {
        super(bindingComponent, root, layout1, layout2, icon1,
                icon2, icon3, icon4,
                icon5, icon6, icon7, layout3,
                layout4, layout5, cardRowBinding, progressLayout,
                progressBar, text1, text2, text3, text4,
                text5, text6, text7, text8);
    }
}
