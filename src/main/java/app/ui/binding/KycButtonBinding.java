/*
 * Abstract holder for a layout with a KYC stroke button and a plain button. It stores both as
 * given and passes 0 to the superclass because it holds no child bindings.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStrokeKyc;

public abstract class KycButtonBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_ID;
   public final CustomButtonStrokeKyc kycButton;
   public final CustomButton button;

   static {
      NO_ID = 0;
   }

   public KycButtonBinding(Object component, View root, CustomButtonStrokeKyc kycButton, CustomButton button) {
      super(0, root, component);
      this.kycButton = kycButton;
      this.button = button;
   }
}
