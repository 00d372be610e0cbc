/*
 * Concrete VoucherBinding that writes the voucher model's strings into the two text views when P
 * finds either of the two low flag bits set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class VoucherDetailBinding extends VoucherBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(2131362392, 3);
    }

    public VoucherDetailBinding(final View view, final ImageView imageView, final LinearLayoutCompat linearLayoutCompat, final Object o, final CustomTextView customTextView, final CustomTextView customTextView2) {
        super(view, imageView, linearLayoutCompat, o, customTextView, customTextView2);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so a U arriving while the views are
        // being set is kept for the next P instead of lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VoucherModel voucher = this.voucher;
        String voucherCode = null;
        String content = null;
        // U sets 2, and 2 & 3 is 2, so the text is written after every U; a null voucher leaves
        // both strings null, and those nulls are still passed to B.
        if ((flags & 0x3L) != 0x0L) {
            if (voucher != null) {
                voucherCode = voucher.getVoucher();
                content = voucher.getContent();
            }
        }
        if ((flags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, voucherCode);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setVoucher(VoucherModel value) {
        this.voucher = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
