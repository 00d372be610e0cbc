/*
 * Abstract holder for an email entry form: a button, a custom email field, an icon, an error text
 * and a nested helper-line binding. The constructor stores the views as given and, when the helper
 * line is present, points its h back at this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEmailEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class EmailFormBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_ID;
   public final CustomButton button;
   public final CustomEmailEdittext emailField;
   public final ImageView icon;
   public final LineHeightBinding helperLine;
   public final CustomTextView errorText;

   static {
      NO_ID = 0;
   }

   public EmailFormBinding(Object component, View root, CustomButton button, CustomEmailEdittext emailField, ImageView icon, LineHeightBinding helperLine, CustomTextView errorText) {
      // Passes 1, for the single nested binding, helperLine.
      super(1, root, component);
      this.button = button;
      this.emailField = emailField;
      this.icon = icon;
      this.helperLine = helperLine;
      // A null helper line is allowed; it is stored as null and gets no back link.
      if (helperLine != null) {
         helperLine.mContainingBinding = this;
      }

      this.errorText = errorText;
   }
}
