/*
 * Binds one bank entry. executeBindings() reads the bank held by the superclass and copies its short name into
 * the name text, while hasPendingBindings() and invalidateAll() track pending work in mDirtyFlags. invalidateAll() sets bit 4 and executeBindings() acts
 * on bit 1 or bit 4, so every full refresh pushes the name again.
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class BankInfoBindingImpl extends AbstractBankBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Only slots 2 to 4 are mapped by id; the image, layout, progress bar and text reach the
        // constructor already resolved.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutName, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public BankInfoBindingImpl(Object binding, View view, ImageView imageView, LinearLayoutCompat layoutCompat, CustomProgressBar progressBar, CustomTextView textView) {
        super(binding, view, imageView, layoutCompat, progressBar, textView);
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied into j and zeroed under the lock, so bits set while executeBindings() runs are
        // kept for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        BankModel bankBean = this.bank;
        // Mask 5 covers bits 1 and 4. After invalidateAll(), j = 4 and 4 & 5 = 4, so the name is read; with j
        // = 2 the result is 0 and no read happens. A null bank leaves name null.
        if ((j & 5) != 0 && bankBean != null) {
            name = bankBean.getBankShortName();
        }
        // The mask is tested separately from the null check, so a null bank still passes null to
        // TextViewBindingAdapter.setText for the name text.
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setBank(BankModel value) {
        this.bank = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
