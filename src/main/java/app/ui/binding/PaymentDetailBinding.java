/*
 * Binds the payment-detail layout: the public constructor has androidx.databinding.ViewDataBinding.mapBindings fill a 25-slot array from
 * the static includes and viewIds tables, and the private constructor casts those slots into the
 * PaymentMethodBinding fields and its own nested bindings. After that, P, S and U keep one
 * dirty-flag word in step with the four nested bindings header, line, shadowTop and pageLoading,
 * always visiting them in that same order. Those four must be non-null by the time P, S or U runs,
 * because those calls don't check.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class PaymentDetailBinding extends PaymentMethodBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final RootOnlyBinding shadowTop;
    public final LineBinding line;
    public long dirtyFlags;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, new String[]{"layout_page_loading"}, new int[]{6}, new int[]{2131558713});
        // Each include index lines up with a cast in the private constructor: layout_header_white
        // is listed with 3 and array[3] becomes CardRowBinding, and layout_shadow_top is
        // listed with 5 and array[5] becomes shadowTop.
        includes.setIncludes(1, new String[]{"layout_header_white", "layout_shadow_top" }, new int[]{3, 5}, new int[]{2131558661, 2131558715});
        includes.setIncludes(2, new String[]{"layout_line"}, new int[]{4}, new int[]{2131558704});
        
        viewIds = new SparseIntArray();
        viewIds.put(2131362648, 7);
        viewIds.put(2131362354, 8);
        viewIds.put(2131363361, 9);
        viewIds.put(2131363377, 10);
        viewIds.put(2131362487, 11);
        viewIds.put(2131363424, 12);
        viewIds.put(2131363224, 13);
        viewIds.put(2131362511, 14);
        viewIds.put(2131363435, 15);
        viewIds.put(2131363316, 16);
        viewIds.put(2131363451, 17);
        viewIds.put(2131363363, 18);
        viewIds.put(2131363533, 19);
        viewIds.put(2131363465, 20);
        viewIds.put(2131363476, 21);
        viewIds.put(2131362588, 22);
        viewIds.put(2131362955, 23);
        viewIds.put(2131362497, 24);
    }
    
    /**
     * The 25 passed to W matches the slots read below: the highest index in either table is 24,
     * which the private constructor casts to CustomButton, so slots 0 to 24 exist.
     */
    public PaymentDetailBinding(final View view) {
        // Maps the layout's views once and hands them on
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 25, PaymentDetailBinding.includes, PaymentDetailBinding.viewIds));
    }

    private PaymentDetailBinding(final View view, final Object[] array) {
        super(null, view, (CustomButton)array[24], (CardRowBinding)array[3], (CustomMethodPayment)array[22], (ProgressBinding3)array[6], (CustomTextView)array[13], (CustomTextView)array[16], (CustomTextView)array[9], (CustomTextView)array[18], (CustomTextView)array[10], (CustomTextView)array[21], (View)array[19]);
        // -1 sets every bit, so the binding counts as dirty from the start; the U call at the end
        // of this constructor replaces it with 4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag(null);
        ((LinearLayoutCompat)array[1]).setTag(null);
        this.shadowTop = (RootOnlyBinding)array[5];
        // A nested binding gets this binding stored in its h field only when its slot actually
        // held one.
        if (this.shadowTop != null) {
            this.shadowTop.mContainingBinding = this;
        }
        ((LinearLayoutCompat)array[2]).setTag(null);
        final LineBinding footerBinding = (LineBinding)array[4];
        this.line = footerBinding;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        // Y and U run last because U dereferences shadowTop and line, which are only assigned
        // above; calling them earlier would hit null fields.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the nested bindings are visited, so a U
            // that arrives afterwards leaves a fresh non-zero value instead of being wiped.
            this.dirtyFlags = 0L;
        }
        this.headerBinding.executePendingBindings();
        this.line.executePendingBindings();
        this.shadowTop.executePendingBindings();
        this.pageLoadingBinding.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding's own flags are non-zero or any nested
            // binding's S says so, stopping at the first true; the lock is released before the
            // nested calls.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.line.hasPendingBindings()) {
            return true;
        }
        if (this.shadowTop.hasPendingBindings()) {
            return true;
        }
        if (this.pageLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the word to exactly 4, discarding any other bits, then repeats U down the
            // nested bindings before calling X.
            this.dirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        this.line.invalidateAll();
        this.shadowTop.invalidateAll();
        this.pageLoadingBinding.invalidateAll();
        this.requestRebind();
    }
}
