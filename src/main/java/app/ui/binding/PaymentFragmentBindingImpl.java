/*
 * Builds the payment screen binding from its root view by calling W with 25 slots, the include
 * table and viewIdMap. Each slot of the returned array is cast into one of the base class's
 * parameters or into one of the two extra nested bindings held here. Six nested bindings share the
 * dirty state: P clears dirtyFlags and calls Q on each, S returns true if this binding or any of
 * them is dirty, and U marks this binding, then calls U on each before X.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class PaymentFragmentBindingImpl extends PaymentFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // The slot counts agree, 25 here and in the W call, so valid indices run from 0 to 24, and
        // 24 is the last one read.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0,
                new String[]{"layout_page_loading"},
                new int[]{8},
                new int[]{2131558713});

        // Slots 3 and 7 are read in the constructor as CardRowBinding and RootOnlyBinding,
        // matching the two names in this order.
        includes.setIncludes(1,
                new String[]{"layout_header_white", "layout_shadow_top"},
                new int[]{3, 7},
                new int[]{2131558661, 2131558715});

        // The three line entries fill slots 4, 5 and 6, which become lineTop, lineBottom and
        // lineBottomInclude.
        includes.setIncludes(2,
                new String[]{"layout_line", "layout_line", "layout_line"},
                new int[]{4, 5, 6},
                new int[]{2131558704, 2131558704, 2131558704});
    }

    /**
     * Maps each id to a slot from 9 to 24; every one of those slots is cast in the constructor
     * below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363418, 9);
        viewIdMap.put(2131363410, 10);
        viewIdMap.put(2131362678, 11);
        viewIdMap.put(2131363492, 12);
        viewIdMap.put(2131363056, 13);
        viewIdMap.put(2131362959, 14);
        viewIdMap.put(2131362588, 15);
        viewIdMap.put(2131363229, 16);
        viewIdMap.put(2131363491, 17);
        viewIdMap.put(2131362636, 18);
        viewIdMap.put(2131363493, 19);
        viewIdMap.put(2131363317, 20);
        viewIdMap.put(2131363479, 21);
        viewIdMap.put(2131363311, 22);
        viewIdMap.put(2131363477, 23);
        viewIdMap.put(2131361973, 24);
    }
    
    public final RootOnlyBinding shadowTopInclude;
    public final LineBinding lineBottomInclude;

    public long dirtyFlags = -1L;

    public PaymentFragmentBindingImpl(View _root) {
        this(_root, mapBindings(_root, 25, includes, viewIdMap));
    }

    // The views are mapped once and handed over to the base binding
    private PaymentFragmentBindingImpl(View _root, Object[] components) {
        // The argument order follows the base constructor, not slot order: slot 5 goes in as
        // lineBottom and slot 4 as lineTop, so reordering here silently swaps the two lines.
        super(null, _root,
                (CustomButton) components[24],
                (CardRowBinding) components[3],
                (LineBinding) components[5],
                (LineBinding) components[4],
                (CustomMethodPayment) components[15],
                (LinearLayoutCompat) components[18],
                (LinearLayoutCompat) components[11],
                (ProgressBinding3) components[8],
                (RecyclerView) components[14],
                (CustomSwitch) components[13],
                (CustomTextView) components[16],
                (CustomTextView) components[22],
                (CustomTextView) components[20],
                (CustomTextView) components[10],
                (CustomTextView) components[9],
                (CustomTextView) components[23],
                (CustomTextView) components[21],
                (CustomTextView) components[17],
                (CustomTextView) components[12],
                (CustomTextView) components[19]
        );

        ((ConstraintLayout) components[0]).setTag(null);

        ((LinearLayoutCompat) components[1]).setTag(null);
        this.shadowTopInclude = (RootOnlyBinding) components[7];
        if (shadowTopInclude != null) shadowTopInclude.mContainingBinding = this;

        ((LinearLayoutCompat) components[2]).setTag(null);
        this.lineBottomInclude = (LineBinding) components[6];
        if (lineBottomInclude != null) lineBottomInclude.mContainingBinding = this;

        // Y runs before U, so every field, including the two nested bindings held here, is set
        // before U calls U on each of them.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Every nested binding is dereferenced without a null check here, in S and in U, so all
        // six must be present even though the constructors accept null.
        headerWhiteInclude.executePendingBindings();
        lineTop.executePendingBindings();
        lineBottom.executePendingBindings();
        lineBottomInclude.executePendingBindings();
        shadowTopInclude.executePendingBindings();
        pageLoadingInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (headerWhiteInclude.hasPendingBindings()) {
            return true;
        }
        if (lineTop.hasPendingBindings()) {
            return true;
        }
        if (lineBottom.hasPendingBindings()) {
            return true;
        }
        if (lineBottomInclude.hasPendingBindings()) {
            return true;
        }

        if (shadowTopInclude.hasPendingBindings()) {
            return true;
        }
        if (pageLoadingInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is nonzero, which is all S tests, so after U the binding reports dirty until P
            // sets the flags back to 0.
            dirtyFlags = 16L;
        }

        headerWhiteInclude.invalidateAll();
        lineTop.invalidateAll();
        lineBottom.invalidateAll();
        lineBottomInclude.invalidateAll();
        shadowTopInclude.invalidateAll();
        pageLoadingInclude.invalidateAll();

        requestRebind();
    }

}
