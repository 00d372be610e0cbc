/*
 * Binds the stroke-button layout and holds no bindable values. U marks it dirty with 1 and calls
 * X, S returns true while the mark stands, and P clears the mark without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

public final class StrokeButtonsBinding extends StrokeButtonBinding {
   /**
    * Six keys, mapped to indices 1 through 6.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131362370, 1);
      viewIdMap.put(2131362425, 2);
      viewIdMap.put(2131363238, 3);
      viewIdMap.put(2131363252, 4);
      viewIdMap.put(2131361944, 5);
      viewIdMap.put(2131361947, 6);
   }

   public StrokeButtonsBinding(Object component, View root, CustomButtonStroke strokeButton, ImageView icon) {
      super(component, root, strokeButton, icon);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Zero means nothing is pending. Any other value, here only 1, makes S return true.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Set under the same lock that P and S use, so the three never see a half-updated value.
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }
}
