/*
 * Binds a home screen made of three includes and a list. The slot 1 include (layout_header_white)
 * becomes bannerSection, slot 2 (layout_home_kyc_new) becomes headerSection and slot 3
 * (layout_home_kyc_waiting) becomes footerSection. The RecyclerView is at slot 5. U sets bit 8 and
 * cascades U to all three includes. P uses up the flags, fills the banner from a string resource
 * if bit 8 was set, and then calls Q on every include. S is true while this level or any include
 * has pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.R;

public final class FragmentCardManagerBindingImpl extends AbstractListSectionsBinding {
    public long dirtyFlags;

    static {
        // 6 covers slots 0 to 5, where slot 0 is the root container cleared below.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"layout_header_white", "layout_home_kyc_new", "layout_home_kyc_waiting"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_header_white, R.layout.layout_home_kyc_new, R.layout.layout_home_kyc_waiting});
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362663, 4);
        sparseIntArray.put(2131362944, 5);
    }


    public FragmentCardManagerBindingImpl(View view) {
        // The count 6 must agree with the highest index the private constructor reads, which is
        // objArr[5].
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }

    private FragmentCardManagerBindingImpl(View view, Object[] objArr) {
        super(null, view, (BaseCardBinding) objArr[2], (AbstractProgressCardBinding) objArr[3], (CardRowBinding) objArr[1], (RecyclerView) objArr[5]);
        // Overwritten with 8 by the U call at the end of this constructor.
        this.dirtyFlags = -1L;
        LinearLayoutCompat historyContainer = (LinearLayoutCompat) objArr[4];
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        setRootTag(view);
        // Runs after super has stored and linked the three includes, which U then dereferences
        // without checks.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // banner text from a string resource, applied after invalidateAll() marked everything dirty
        if ((j & 8) != 0) {
            // Example: the first P after U reads j = 8, and 8 & 8 = 8, so the banner text is set.
            // When j = 0 this step is skipped.
            CardRowBinding cardRowBinding = (CardRowBinding) this.bannerSection;
            ProviderHelper.setStringFromResource(getRoot(), 2131952147, cardRowBinding);
        }
        ((CardRowBinding) this.bannerSection).executePendingBindings();
        // Every include runs Q, whether or not bit 8 was set.
        this.headerSection.executePendingBindings();
        this.footerSection.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the banner, then the header, then the footer, stopping at the first one with
        // pending work.
        if (((CardRowBinding) this.bannerSection).hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is this level's only flag bit. U replaces the previous value rather than merging
            // with it.
            this.dirtyFlags = 8L;
        }
        ((CardRowBinding) this.bannerSection).invalidateAll();
        this.headerSection.invalidateAll();
        this.footerSection.invalidateAll();
        requestRebind();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_VIEW_MAP;

}
