/*
 * Abstract holder for a layout with one stroke button and one icon. The constructor only stores
 * the two views and passes 0 to the superclass, since no child binding is held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

public abstract class StrokeButtonBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_ID;
   public final CustomButtonStroke strokeButton;
   public final ImageView icon;

   static {
      NO_ID = 0;
   }

   public StrokeButtonBinding(Object component, View root, CustomButtonStroke strokeButton, ImageView icon) {
      super(0, root, component);
      this.strokeButton = strokeButton;
      this.icon = icon;
   }
}
