/*
 * Abstract holder for a detail screen: buttons, an icon, four containers, a progress bar, a table
 * and four texts, plus four nested bindings for a form field, a list, a toggle field and a
 * progress block. The constructor stores every argument as passed. For each nested binding that is
 * non-null, it points that binding's h back at this one, so a nested binding can reach its parent.
 * Null nested bindings are stored as null with no back link.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {
   public final CustomButtonStroke strokeButton;
   public final ImageView icon;
   public final CustomButton button;
   public final BaseTableRowBinding formField;
   public final CompatLinearBinding listView;
   public final LineHeightBinding toggleField;
   public final LinearLayoutCompat leftLayout;
   public final LinearLayoutCompat rightLayout;
   public final LinearLayoutCompat bottomLayout;
   public final LinearLayoutCompat bottomLayout2;
   public final ProgressBinding3 progressBinding;
   public final CustomProgressBar progressBar;
   public final TableLayout table;
   public final TextView titleText;
   public final TextView topText;
   public final CustomTextView valueText;
   public final TextView subtitleText;

   public DetailBinding(Object component, View root, CustomButtonStroke strokeButton, ImageView icon, CustomButton button, BaseTableRowBinding formField, CompatLinearBinding listView, LineHeightBinding toggleField, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, LinearLayoutCompat bottomLayout, LinearLayoutCompat bottomLayout2, ProgressBinding3 progressBinding, CustomProgressBar progressBar, TableLayout table, TextView titleText, TextView topText, CustomTextView valueText, TextView subtitleText) {
      // Passes 4, one for each nested binding: formField, listView, toggleField and
      // progressBinding.
      super(4, root, component);
      this.strokeButton = strokeButton;
      this.icon = icon;
      this.button = button;
      this.formField = formField;
      // Each child is assigned first and linked second, so the field is set before the child
      // refers back.
      if (formField != null) {
         formField.mContainingBinding = this;
      }

      this.listView = listView;
      if (listView != null) {
         listView.mContainingBinding = this;
      }

      this.toggleField = toggleField;
      if (toggleField != null) {
         toggleField.mContainingBinding = this;
      }

      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.bottomLayout = bottomLayout;
      this.bottomLayout2 = bottomLayout2;
      // progressBinding is a nested binding and gets a back link, while progressBar next is a
      // plain view and does not.
      this.progressBinding = progressBinding;
      if (progressBinding != null) {
         progressBinding.mContainingBinding = this;
      }

      this.progressBar = progressBar;
      this.table = table;
      this.titleText = titleText;
      this.topText = topText;
      this.valueText = valueText;
      this.subtitleText = subtitleText;
   }

    // The names the screens give these views.
    public TableLayout getDetailContainer() { return table; }
    public LinearLayoutCompat getResultContainer() { return rightLayout; }
    public CustomTextView getAmountText() { return valueText; }
    public TextView getStatusText() { return subtitleText; }
    public TextView getStatusBackground() { return topText; }
    public LinearLayoutCompat getRetryRow() { return bottomLayout2; }

    /** The indicator shown while a pending transaction is polled again (the layout's result_pending_indicator). */
    public View getPendingIndicator() { return getRoot().findViewById(vn.bellano.gpaysdkmodule.R.id.result_pending_indicator); }
}
