/*
 * Binds a SourceResponseModel onto a detail screen, where six text views show the bank short name,
 * the minimum and maximum top-up and withdrawal values, and the card name. The public constructor
 * builds a 25-slot array from the static tables. The private one sends fourteen slots to
 * BaseSourceBinding and keeps five more text views itself. U marks bit 4 and the header include
 * dirty. P copies the six strings from sourceResponse when bit 2 or 4 is set, then runs the
 * header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class SourceDetailBinding
extends BaseSourceBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final CustomTextView bankShortNameView;
    public final CustomTextView maxTopupView;
    public final CustomTextView maxWithdrawView;
    public final CustomTextView minTopupView;
    public final CustomTextView minWithdrawView;

    static {
        // Slot 7 holds the included layout_header_white, which the constructor casts to
        // CardRowBinding and passes on as the header.
        int[] nArray = new int[]{7};
        String[] stringArray = new String[]{"layout_header_white"};
        int[] nArray2 = new int[]{2131558661};
        // 25 covers slots 0 through 24. Slots 1 through 6 appear in neither table, yet the
        // constructor casts them to CustomTextView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, stringArray, nArray, nArray2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362246, 8);
        sViewsWithIds.put(2131362359, 9);
        sViewsWithIds.put(2131362647, 10);
        sViewsWithIds.put(2131362385, 11);
        sViewsWithIds.put(2131362650, 12);
        sViewsWithIds.put(2131363364, 13);
        sViewsWithIds.put(2131362671, 14);
        sViewsWithIds.put(2131363388, 15);
        sViewsWithIds.put(2131362894, 16);
        sViewsWithIds.put(2131362553, 17);
        sViewsWithIds.put(2131362509, 18);
        sViewsWithIds.put(2131363292, 19);
        sViewsWithIds.put(2131362660, 20);
        sViewsWithIds.put(2131362536, 21);
        sViewsWithIds.put(2131362625, 22);
        sViewsWithIds.put(2131363318, 23);
        sViewsWithIds.put(2131361944, 24);
    }

    public SourceDetailBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 25, sIncludes, sViewsWithIds));
    }

    private SourceDetailBinding(View view, Object[] objectArray) {
        // Slots map into the superclass as follows: 24 is the button, 9 and 11 are the logos, 7 is
        // the header, and 18, 21, 17 and 20 are the top, middle, bottom and footer layouts. Slot
        // 16 is the progress bar, and 2, 19, 23 and 13 are the title, detail, amount and fee text.
        super(null, view, (CustomButton)objectArray[24], (ImageView)objectArray[9], (ImageView)objectArray[11], (CardRowBinding)objectArray[7], (LinearLayoutCompat)objectArray[18], (LinearLayoutCompat)objectArray[21], (LinearLayoutCompat)objectArray[17], (LinearLayoutCompat)objectArray[20], (CustomProgressBar)objectArray[16], (CustomTextView)objectArray[2], (CustomTextView)objectArray[19], (CustomTextView)objectArray[23], (CustomTextView)objectArray[13]);
        // Overwritten with 4 by the U call at the end of the constructor.
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)objectArray[0];
        linearLayoutCompat.setTag(null);
        // Slots 1 and 3 to 6 become this class's own text views and slot 2 is the superclass
        // titleView; these are exactly the six views P writes, and all six have their tags
        // cleared.
        CustomTextView customTextView = (CustomTextView)objectArray[1];
        this.bankShortNameView = customTextView;
        this.bankShortNameView.setTag(null);
        this.minTopupView = customTextView = (CustomTextView)objectArray[3];
        this.minTopupView.setTag(null);
        this.maxTopupView = customTextView = (CustomTextView)objectArray[4];
        this.maxTopupView.setTag(null);
        this.minWithdrawView = customTextView = (CustomTextView)objectArray[5];
        this.minWithdrawView.setTag(null);
        this.maxWithdrawView = customTextView = (CustomTextView)objectArray[6];
        this.maxWithdrawView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        // U runs last, after the superclass has set includedHeader, because it calls
        // includedHeader.U.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so one run uses a single model for all six values.
        SourceResponseModel sourceResponseModel = this.sourceResponse;
        String string = null;
        String string2 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        String string3 = null;
        // Bit 4 is the one U sets, and bit 2 is the other bit P honours. For example, l = 4 gives
        // 4 & 6 = 4, so the values are copied. l = 1 gives 0, so all six views are left untouched.
        long l2 = l & 6L;
        // If the model is null while a bit is set, the block below still runs, so all six views
        // receive null.
        if (l2 != 0L && sourceResponseModel != null) {
            string = sourceResponseModel.getMaxTopupTransaction();
            string2 = sourceResponseModel.getMinTopupTransaction();
            string4 = sourceResponseModel.getCardName();
            string5 = sourceResponseModel.getBankShortName();
            string6 = sourceResponseModel.getMinWithdrawTransaction();
            string3 = sourceResponseModel.getMaxWithdrawTransaction();
        }
        if (l2 != 0L) {
            // Order of writes: bank short name, minimum top-up, maximum top-up, minimum
            // withdrawal, maximum withdrawal, then the title from the card name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankShortNameView, string5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTopupView, string2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxTopupView, string);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minWithdrawView, string6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxWithdrawView, string3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, string4);
        }
        // The header runs every time, whether or not bit 2 or 4 was set.
        this.includedHeader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other pending bits; P still treats 4 as enough to rewrite all
            // six views.
            this.dirtyFlags = 4L;
        }
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setSourceResponse(SourceResponseModel value) {
        this.sourceResponse = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
