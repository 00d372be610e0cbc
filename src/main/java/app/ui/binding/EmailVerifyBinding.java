/*
 * Binds a 13-slot email form. The constructor has androidx.databinding.ViewDataBinding.mapBindings fill slots from the root view using a
 * table that puts layout_line_height_1 at slot 2 and layout_shadow_top at slot 3. It passes slots
 * 12, 10, 6, 2 and 11 to the superclass and keeps the shadow include itself. U, S and P each
 * handle this binding's own flag first, then visit layoutLineHeight and then layoutShadowTop.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEmailEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class EmailVerifyBinding extends EmailFormBinding
{
    public long dirtyFlags;
    public final RootOnlyBinding layoutShadowTop;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    
    public EmailVerifyBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 13, EmailVerifyBinding.sIncludes, EmailVerifyBinding.sViewIds));
    }

    private EmailVerifyBinding(View view, Object[] views) {
        super(null, view, (CustomButton)views[12], (CustomEmailEdittext)views[10], (ImageView)views[6], (LineHeightBinding)views[2], (CustomTextView)views[11]);

        // Every bit is set here until the U call at the end of the constructor replaces the value
        // with 2.
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat)views[0]).setTag(null);
        ((LinearLayoutCompat)views[1]).setTag(null);
        this.layoutShadowTop = (RootOnlyBinding)views[3];
        if (this.layoutShadowTop != null) {
            this.layoutShadowTop.mContainingBinding = this;
        }
        this.setRootTag(view);
        // Runs only after layoutShadowTop is assigned, because U calls U on it.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.helperLine.executePendingBindings();
        this.layoutShadowTop.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flag first, then layoutLineHeight, then layoutShadowTop; the first one
        // that reports dirty ends the search.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.helperLine.hasPendingBindings()) {
            return true;
        }
        if (this.layoutShadowTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.helperLine.invalidateAll();
        this.layoutShadowTop.invalidateAll();
        this.requestRebind();
    }
    
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The only include group is registered under 1, and slots 2 and 3 named here are the ones
        // the constructor casts to LineHeightBinding and RootOnlyBinding.
        EmailVerifyBinding.sIncludes.setIncludes(1, new String[] { "layout_line_height_1", "layout_shadow_top" }, new int[] { 2, 3 }, new int[] { 2131558705, 2131558715 });
        // view ids mapped to their index in the bound views array
        sViewIds = new SparseIntArray();
        // Slots 4 to 12 come after the include slots, so 13 is one past the highest slot.
        EmailVerifyBinding.sViewIds.put(2131363326, 4);
        EmailVerifyBinding.sViewIds.put(2131362356, 5);
        EmailVerifyBinding.sViewIds.put(2131362367, 6);
        EmailVerifyBinding.sViewIds.put(2131362378, 7);
        EmailVerifyBinding.sViewIds.put(2131363419, 8);
        EmailVerifyBinding.sViewIds.put(2131363258, 9);
        EmailVerifyBinding.sViewIds.put(2131362157, 10);
        EmailVerifyBinding.sViewIds.put(2131363300, 11);
        EmailVerifyBinding.sViewIds.put(2131361992, 12);
    }
}
