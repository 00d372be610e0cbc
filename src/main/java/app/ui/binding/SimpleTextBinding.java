/*
 * Binds a layout with a container, a title and an image, built on LinearImageBinding and holding
 * no bindable values. U sets the dirty flag to 1 and calls X, S reports whether the flag is still
 * nonzero, and P only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class SimpleTextBinding extends LinearImageBinding {
   /**
    * Two keys, mapped to indices 1 and 2.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131362314, 1);
      viewIdMap.put(2131362201, 2);
   }

   public SimpleTextBinding(Object component, View root, LinearLayout layout, CustomTextView titleText, ImageView image) {
      super(component, root, layout, titleText, image);
   }

   @Override
   public final void executeBindings() {
      // P writes nothing to the views, so clearing the flag is its whole effect.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }
}
