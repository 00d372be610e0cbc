/*
 * Binds a root layout holding five included layouts and two directly found views, and sets each
 * included binding's h field to this binding. The static tables pair slot indices with include
 * names and view ids. The private constructor casts the resulting array slot by slot and hands
 * most slots to ThreeItemBinding2. U marks this binding dirty and passes that on to every child. P
 * consumes the dirty bits and then runs each child. S reports pending work from itself or any
 * child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class TransferMethodBinding
extends ThreeItemBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LineHeightBinding layoutMethodTransfer;
    public final LineBinding layoutLine;

    static {
        // Each index is the slot in the constructor's array where that include lands; slots 2 and
        // 4 both take layout_item_select_method_transfer and are cast to
        // AbstractIconTextRowBinding.
        int[] nArray = new int[]{1, 2, 3, 4, 5};
        String[] stringArray = new String[]{"layout_header_white", "layout_item_select_method_transfer", "layout_line_height_1", "layout_item_select_method_transfer", "layout_line"};
        int[] nArray2 = new int[]{2131558661, 2131558692, 2131558705, 2131558692, 2131558704};
        // 9 is one more than the highest slot used below, 8, so slots 0 through 8 exist.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, stringArray, nArray, nArray2);
        sViewsWithIds = new SparseIntArray();
        // These ids go to slots 6, 7 and 8; the constructor casts slot 6 to LinearLayoutCompat and
        // slot 8 to RecyclerView.
        sViewsWithIds.put(2131362567, 6);
        sViewsWithIds.put(2131363387, 7);
        sViewsWithIds.put(2131362953, 8);
    }

    private TransferMethodBinding(View view, Object[] objectArray) {
        super(null, view, (CardRowBinding)objectArray[1], (AbstractIconTextRowBinding)objectArray[4], (AbstractIconTextRowBinding)objectArray[2], (LinearLayoutCompat)objectArray[6], (RecyclerView)objectArray[8]);
        // Starts with every bit set, but the U call at the end of the constructor replaces it with
        // 8, the bit P tests.
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat)objectArray[0]).setTag(null);
        this.layoutMethodTransfer = (LineHeightBinding)objectArray[3];
        // link the included layouts to this binding
        if (this.layoutMethodTransfer != null) {
            this.layoutMethodTransfer.mContainingBinding = this;
        }
        this.layoutLine = (LineBinding)objectArray[5];
        if (this.layoutLine != null) {
            this.layoutLine.mContainingBinding = this;
        }
        this.setRootTag(view);
        // U runs only after every field is assigned, because it calls U on all five child
        // bindings.
        this.invalidateAll();
    }

    public TransferMethodBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long l;
        CardRowBinding cardRowBinding;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means bits set by a concurrent U
            // land either in this snapshot or in the next run.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 8 is set by U. After construction dirtyFlags is 8, so 8 & 8 is nonzero and the
        // header call runs. A later P with no U in between sees 0 and skips it.
        if ((l & 8L) != 0L) {
            cardRowBinding = this.headerBinding;
            ProviderHelper.setStringFromResource(getRoot(), 2131952799, cardRowBinding);
        }
        // Children run after the header call whatever this binding's own bits were.
        this.headerBinding.executePendingBindings();
        this.thirdBinding.executePendingBindings();
        this.layoutMethodTransfer.executePendingBindings();
        this.secondBinding.executePendingBindings();
        this.layoutLine.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked first, then the children in the same order P runs them, stopping at
        // the first one that reports pending work.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.thirdBinding.hasPendingBindings()) {
            return true;
        }
        if (this.layoutMethodTransfer.hasPendingBindings()) {
            return true;
        }
        if (this.secondBinding.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any other pending bits are dropped and only bit 8
            // remains.
            this.dirtyFlags = 8L;
        }
        this.headerBinding.invalidateAll();
        this.thirdBinding.invalidateAll();
        this.layoutMethodTransfer.invalidateAll();
        this.secondBinding.invalidateAll();
        this.layoutLine.invalidateAll();
        this.requestRebind();
    }
}
