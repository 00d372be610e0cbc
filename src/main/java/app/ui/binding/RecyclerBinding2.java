/*
 * Abstract holder for a list screen: a container, a RecyclerView and a custom empty-state text.
 * The constructor stores all three and passes 0 up, since none is a nested binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {
   public final LinearLayoutCompat container;
   public final RecyclerView list;
   public final CustomTextView emptyText;

   /**
    * Argument order differs from its siblings: root comes first and component fourth, so callers
    * must not swap them.
    */
   public RecyclerBinding2(View root, LinearLayoutCompat container, RecyclerView list, Object component, CustomTextView emptyText) {
      super(0, root, component);
      this.container = container;
      this.list = list;
      this.emptyText = emptyText;
   }
}
