/*
 * Abstract holder for a labelled value row: a container, a custom title, two plain texts for label
 * and value, and a custom hint. The constructor stores the five views unchanged and passes 0 to
 * the superclass, as no nested binding is held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {
   public final LinearLayoutCompat container;
   public final CustomTextView titleText;
   public final TextView labelText;
   public final TextView valueText;
   public final CustomTextView hintText;

   public LabelBinding(Object component, View root, LinearLayoutCompat container, CustomTextView titleText, TextView labelText, TextView valueText, CustomTextView hintText) {
      super(0, root, component);
      this.container = container;
      this.titleText = titleText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.hintText = hintText;
   }
}
