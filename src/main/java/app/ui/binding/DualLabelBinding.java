/*
 * Abstract holder for a layout of two side-by-side containers and two labels, one custom and one
 * plain. The constructor stores all four views unchanged and does nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class DualLabelBinding extends androidx.databinding.ViewDataBinding {
   public final LinearLayoutCompat leftLayout;
   public final LinearLayoutCompat rightLayout;
   public final CustomTextView primaryLabel;
   public final TextView secondaryLabel;

   public DualLabelBinding(Object component, View root, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, CustomTextView primaryLabel, TextView secondaryLabel) {
      // The first argument is 0 because none of the fields is a nested binding that needs a back
      // link.
      super(0, root, component);
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.primaryLabel = primaryLabel;
      this.secondaryLabel = secondaryLabel;
   }
}
