/*
 * Abstract holder for an action area: two stroke buttons, two plain buttons, an icon, two
 * containers and two texts. The constructor stores the nine views exactly as passed, in parameter
 * order, with no null checks. None of them is a nested binding, so no h back links are set and 0
 * goes to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
   public final CustomButtonStroke leftStrokeButton;
   public final CustomButtonStroke rightStrokeButton;
   public final CustomButton primaryButton;
   public final CustomButton secondaryButton;
   public final ImageView icon;
   public final LinearLayoutCompat leftLayout;
   public final LinearLayoutCompat rightLayout;
   public final CustomTextView titleText;
   public final CustomTextView subtitleText;

   public ActionButtonsBinding(Object component, View root, CustomButtonStroke leftStrokeButton, CustomButtonStroke rightStrokeButton, CustomButton primaryButton, CustomButton secondaryButton, ImageView icon, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, CustomTextView titleText, CustomTextView subtitleText) {
      // Passes 0: unlike DetailBinding, this class holds no nested bindings.
      super(0, root, component);
      this.leftStrokeButton = leftStrokeButton;
      this.rightStrokeButton = rightStrokeButton;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.icon = icon;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
