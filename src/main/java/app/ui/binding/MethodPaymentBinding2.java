/*
 * Base binding for a payment-method screen with a header, five table rows and several text views;
 * TableBinding supplies the views from its mapped array and drives the dirty flags over the six
 * nested bindings stored here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class MethodPaymentBinding2 extends androidx.databinding.ViewDataBinding {
    public final CustomTextView amountText;
    public final CustomButton submitButton;
    public final CustomTextView subtitleText;
    public final CustomTextView feeText;
    /**
     * The five rows are declared out of order, but each field is assigned from the parameter of
     * the same name; TableBinding decides which array slot feeds each one.
     */
    public final BaseRowBinding row3;
    public final BaseRowBinding row1;
    public final BaseRowBinding row4;
    public final BaseRowBinding row2;
    public final BaseRowBinding row5;
    public final CustomTextView titleText;
    public final LinearLayoutCompat container;
    public final CustomMethodPayment paymentMethod;
    public final CardRowBinding header;
    public final ImageView logo;

    /**
     * Each nested binding (header and row1 to row5) gets this binding in its h field when
     * non-null; the CustomMethodPayment and the plain views are stored as given.
     */
    public MethodPaymentBinding2(final Object o, final View view, final CustomButton submitButton, final ImageView logo, final LinearLayoutCompat container, final CardRowBinding header, final CustomMethodPayment paymentMethod, final BaseRowBinding row1, final BaseRowBinding row2, final BaseRowBinding row3, final BaseRowBinding row4, final BaseRowBinding row5, final CustomTextView titleText, final CustomTextView subtitleText, final CustomTextView amountText, final CustomTextView feeText) {
        super(6, view, o);
        this.submitButton = submitButton;
        this.logo = logo;
        this.container = container;
        this.header = header;
        if (this.header != null) {
            header.mContainingBinding = this;
        }
        this.paymentMethod = paymentMethod;
        this.row1 = row1;
        if (this.row1 != null) {
            row1.mContainingBinding = this;
        }
        this.row2 = row2;
        if (this.row2 != null) {
            row2.mContainingBinding = this;
        }
        this.row3 = row3;
        if (this.row3 != null) {
            row3.mContainingBinding = this;
        }
        this.row4 = row4;
        if (this.row4 != null) {
            row4.mContainingBinding = this;
        }
        this.row5 = row5;
        if (this.row5 != null) {
            row5.mContainingBinding = this;
        }
        // Text views arrive in the order title, subtitle, amount, fee; callers must keep that
        // order, since all four share one type and a swap would still compile.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.feeText = feeText;
    }
}
