/*
 * Holds the views and two included child bindings of a form-style screen as final fields that the
 * constructor fills once and never reassigns. Subclasses such as FragmentDetailBillBindingImpl take these
 * views from their slot array and add the dirty-flag logic. This class only stores the references
 * and, for each non-null included binding, writes itself into the child's h field so the child
 * refers back to this parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class FormContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Included child binding; it may be null, and then no back-reference is written.
     */
    public final CardRowBinding headerBinding;
    public final CustomButton button;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final TextView titleText;
    public final TextView labelText;
    public final CustomTextView valueText;

    public final TextView hintText;
    public final TextView noteText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final CustomTextView amountText;
    public final TextView featureText;
    public final CustomTextView actionText;
    public final CustomTextView extraText;

    public final TableRow tableRow;
    public final LinearLayoutCompat rowLayout;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat contentLayout;
    /**
     * Second included child; it is linked back the same way as headerBinding.
     */
    public final LineHeightBinding dividerBinding;

    public FormContentBinding(Object bindingComponent, View root, CustomButton button,
                                 CardRowBinding headerRow,
                                 ImageView iconStart, ImageView iconEnd, LinearLayoutCompat contentLayout,
                                 LineHeightBinding dividerBinding, LinearLayoutCompat rowLayout,
                                 LinearLayoutCompat footerLayout,
                                 TableRow tableRow, TextView titleText, TextView subtitleText, TextView statusText,
                                 CustomTextView amountText, TextView labelText, CustomTextView valueText, TextView hintText,
                                 TextView noteText, TextView detailText, TextView featureText,
                                 CustomTextView actionText,
                                 CustomTextView extraText) {
        // Passes 2 as the first super argument, the same position that KycStepBinding forwards
        // under the name localFieldCount.
        super(2, root, bindingComponent);
        this.button = button;
        this.headerBinding = headerRow;
        // The guard means a null headerRow leaves headerBinding null instead of throwing a
        // NullPointerException on the h write.
        if (headerRow != null) {
            this.headerBinding.mContainingBinding = this;
        }

        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentLayout = contentLayout;
        this.dividerBinding = dividerBinding;
        if (dividerBinding != null) {
            this.dividerBinding.mContainingBinding = this;
        }

        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;

        this.tableRow = tableRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.featureText = featureText;
        this.actionText = actionText;
    }

    // The names the screens give these views.
    public ImageView getImgLogoService() { return iconStart; }
}
