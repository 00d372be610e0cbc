/*
 * Abstract holder for a layout whose content is a header with its own binding. That binding gets
 * its h pointed back here when it is non-null.
 */
package app.ui.binding;

import android.view.View;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {
   public final CardRowBinding header;

   // The variant argument does not change how the binding is set up.
   public HeaderBinding(Object component, View root, CardRowBinding header, int variant) {
      // Passes 1, one child binding.
      super(1, root, component);
      this.header = header;
      if (header != null) {
         header.mContainingBinding = this;
      }
   }
}
