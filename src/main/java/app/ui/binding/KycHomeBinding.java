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

public final class KycHomeBinding extends AbstractListSectionsBinding {
    public long dirtyFlags;

    static {
        // 6 covers slots 0 to 5, where slot 0 is the root container cleared below.
        A1.d_2 includes = new A1.d_2(6);
        INCLUDED_LAYOUTS = includes;
        includes.G(0, new String[]{"layout_header_white", "layout_home_kyc_new", "layout_home_kyc_waiting"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_header_white, R.layout.layout_home_kyc_new, R.layout.layout_home_kyc_waiting});
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362663, 4);
        sparseIntArray.put(2131362944, 5);
    }


    public KycHomeBinding(View view) {
        // The count 6 must agree with the highest index the private constructor reads, which is
        // objArr[5].
        this(view, I0.d_2.W(view, 6, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }

    private KycHomeBinding(View view, Object[] objArr) {
        super(null, view, (BaseCardBinding) objArr[2], (AbstractProgressCardBinding) objArr[3], (CardRowBinding) objArr[1], (RecyclerView) objArr[5]);
        // Overwritten with 8 by the U call at the end of this constructor.
        this.dirtyFlags = -1L;
        LinearLayoutCompat historyContainer = (LinearLayoutCompat) objArr[4];
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        Y(view);
        // Runs after super has stored and linked the three includes, which U then dereferences
        // without checks.
        U();
    }

    @Override
    public final void P() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // banner text from a string resource, applied after U() marked everything dirty
        if ((j & 8) != 0) {
            // Example: the first P after U reads j = 8, and 8 & 8 = 8, so the banner text is set.
            // When j = 0 this step is skipped.
            CardRowBinding cardRowBinding = (CardRowBinding) this.bannerSection;
            ProviderHelper.setStringFromResource(this.c, 2131952147, cardRowBinding);
        }
        ((CardRowBinding) this.bannerSection).Q();
        // Every include runs Q, whether or not bit 8 was set.
        this.headerSection.Q();
        this.footerSection.Q();
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the banner, then the header, then the footer, stopping at the first one with
        // pending work.
        if (((CardRowBinding) this.bannerSection).S()) {
            return true;
        }
        if (this.headerSection.S()) {
            return true;
        }
        if (this.footerSection.S()) {
            return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            // 8 is this level's only flag bit. U replaces the previous value rather than merging
            // with it.
            this.dirtyFlags = 8L;
        }
        ((CardRowBinding) this.bannerSection).U();
        this.headerSection.U();
        this.footerSection.U();
        X();
    }

    public static final A1.d_2 INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_VIEW_MAP;

}
