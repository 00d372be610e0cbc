/*
 * Builds the payment detail screen binding from an inflated view. A view-mapping call fills a
 * 38-entry array, and the private constructor casts each slot to its view or included binding,
 * handing 30 of them to PaymentMethodFormBinding. Four included bindings, header, walletBalance,
 * shadowTopBinding and loading, share the screen's steps. U stores 4 and cascades to each, S
 * reports pending work from this word or any include, and P clears the word and calls Q on each.
 * The static tables decide which slot every include and view id lands in, and the constructor's
 * casts depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ScreenDetailBinding extends PaymentMethodFormBinding
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public final RootOnlyBinding shadowTopBinding;
    public final LineBinding walletBalance;
    public long dirtyFlags;
    
    public ScreenDetailBinding(final View view) {
        // The 38 passed here must stay one more than the highest slot, 37, that the constructor
        // reads.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 38, ScreenDetailBinding.includedLayouts, ScreenDetailBinding.viewIndexes));
    }
    
    private ScreenDetailBinding(final View view, final Object[] array) {
        // Each cast must match the view at that slot. For example, btn_pay_detail is mapped to 37
        // in the static block, so array[37] becomes the CustomButton argument, and slot 3, the
        // layout_header_white include, arrives as CardRowBinding. Every slot from 0 to 37 is
        // consumed exactly once across this call, the locals, the tagged containers and the two
        // fields.
        super(null, view, (CustomButton)array[37], (LinearLayoutCompat)array[24], (CardRowBinding)array[3], (CustomMethodPayment)array[23], (LinearLayoutCompat)array[20], (ProgressBinding3)array[6], (CustomSwitch)array[22], (LinearLayoutCompat)array[35], (LinearLayoutCompat)array[29], (LinearLayoutCompat)array[27], (TableRow)array[17], (TableRow)array[11], (TableRow)array[14], (TextView)array[26], (TextView)array[8], (TextView)array[36], (CustomTextView)array[18], (TextView)array[19], (TextView)array[31], (CustomTextView)array[9], (TextView)array[10], (TextView)array[13], (TextView)array[28], (TextView)array[7], (CustomTextView)array[25], (CustomTextView)array[33], (CustomTextView)array[15], (TextView)array[16], (TextView)array[34], (CustomTextView)array[21]);
        // Views mapped for this layout but not stored in fields.
        final LinearLayoutCompat tipInputLayout = (LinearLayoutCompat)array[32];
        final CustomTextView tipAmountView = (CustomTextView)array[30];
        final CustomTextView pointView = (CustomTextView)array[12];
        // Setting -1 turns on every bit, and U on the last line then replaces the word with 4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag(null);
        ((LinearLayout)array[1]).setTag(null);
        // walletBalance and shadowTopBinding must be assigned before U runs, because U calls U on
        // both and would reach a null field otherwise. P and S also call them without a null
        // check.
        this.shadowTopBinding = (RootOnlyBinding)array[5];
        if (this.shadowTopBinding != null) {
            this.shadowTopBinding.mContainingBinding = this;
        }
        ((LinearLayoutCompat)array[2]).setTag(null);
        this.walletBalance = (LineBinding)array[4];
        if (this.walletBalance != null) {
            this.walletBalance.mContainingBinding = this;
        }
        // Y receives the root view only after every field is set. U comes last so that its cascade
        // reaches all four includes.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.header.executePendingBindings();
        this.walletBalance.executePendingBindings();
        this.shadowTopBinding.executePendingBindings();
        this.loading.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Includes are checked in the same order that U and P visit them, and the check stops at
        // the first one reporting pending work.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.walletBalance.hasPendingBindings()) {
            return true;
        }
        if (this.shadowTopBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.header.invalidateAll();
        this.walletBalance.invalidateAll();
        this.shadowTopBinding.invalidateAll();
        this.loading.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(38)).setIncludes(0, new String[] { "layout_page_loading" }, new int[] { 6 }, new int[] { R.layout.layout_page_loading });
        // Slot numbers tie these includes to the constructor: 3 becomes the CardRowBinding, 4 the
        // LineBinding from layout_line, 5 the RootOnlyBinding from layout_shadow_top and
        // 6 the ProgressBinding3 from layout_page_loading. The first arguments 0, 1 and 2 match
        // the three containers the constructor tags null.
        ScreenDetailBinding.includedLayouts.setIncludes(1, new String[] { "layout_header_white", "layout_shadow_top" }, new int[] { 3, 5 }, new int[] { R.layout.layout_header_white, R.layout.layout_shadow_top });
        ScreenDetailBinding.includedLayouts.setIncludes(2, new String[] { "layout_line" }, new int[] { 4 }, new int[] { R.layout.layout_line });
        (viewIndexes = new SparseIntArray()).put(R.id.tv_note, 7);
        ScreenDetailBinding.viewIndexes.put(R.id.imgPromotion, 8);
        ScreenDetailBinding.viewIndexes.put(R.id.titlePromotion, 9);
        ScreenDetailBinding.viewIndexes.put(R.id.decription, 10);
        ScreenDetailBinding.viewIndexes.put(R.id.pointTitle, 11);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_point_khach, 12);
        ScreenDetailBinding.viewIndexes.put(R.id.spacingPoint, 13);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_point_actual, 14);
        ScreenDetailBinding.viewIndexes.put(R.id.phoneTxt, 15);
        ScreenDetailBinding.viewIndexes.put(R.id.tv_method_payment, 16);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_header_method_payment_title, 17);
        ScreenDetailBinding.viewIndexes.put(R.id.title_method_payment, 18);
        ScreenDetailBinding.viewIndexes.put(R.id.image_arrow_method_payment, 19);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_cal_point, 20);
        ScreenDetailBinding.viewIndexes.put(R.id.tv_time_wait_res, 21);
        ScreenDetailBinding.viewIndexes.put(R.id.textProductName, 22);
        ScreenDetailBinding.viewIndexes.put(R.id.payment_detail_layout, 23);
        ScreenDetailBinding.viewIndexes.put(R.id.ticketPayDetai, 24);
        ScreenDetailBinding.viewIndexes.put(R.id.pointPayDetail, 25);
        ScreenDetailBinding.viewIndexes.put(R.id.actionViewPayDetail, 26);
        ScreenDetailBinding.viewIndexes.put(R.id.recycle_amount, 27);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_amount_payment, 28);
        ScreenDetailBinding.viewIndexes.put(R.id.tip_layout, 29);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_amount_tip, 30);
        ScreenDetailBinding.viewIndexes.put(R.id.etb_amount_tip_input, 31);
        ScreenDetailBinding.viewIndexes.put(R.id.et_amount_tip_input, 32);
        ScreenDetailBinding.viewIndexes.put(R.id.tvTurnOffTip, 33);
        ScreenDetailBinding.viewIndexes.put(R.id.edt_message_tip, 34);
        ScreenDetailBinding.viewIndexes.put(R.id.layout_recycle_tip, 35);
        ScreenDetailBinding.viewIndexes.put(R.id.tv_label_switch_tip, 36);
        ScreenDetailBinding.viewIndexes.put(R.id.btn_pay_detail, 37);
    }
}
