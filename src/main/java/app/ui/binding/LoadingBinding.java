/*
 * Binds the loading layout with no bindable values. U marks it dirty with 1 and calls X, S returns
 * true until P clears the mark, and P does nothing besides clearing. Every flag access holds this
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

public final class LoadingBinding extends ProgressBinding3 {
   /**
    * Two keys, mapped to indices 1 and 2.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131362426, 1);
      viewIdMap.put(2131362892, 2);
   }

   public LoadingBinding(Object component, View root, ImageView icon, FrameLayout container, CustomProgressBar progressBar) {
      super(component, root, icon, container, progressBar);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No view is updated here; the icon and progress bar are left as the layout made them.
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
