/*
 * Binds a list item layout with no bindable values. Unlike its siblings, the constructor passes
 * its three arguments straight to SimpleBaseBinding in the order count, root, component. U sets
 * the dirty flag to 1 and calls X, S is true while the flag is nonzero, and P clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBinding3 extends SimpleBaseBinding {
   /**
    * Nine keys, mapped to indices 1 through 9.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363349, 1);
      viewIdMap.put(2131362192, 2);
      viewIdMap.put(2131362182, 3);
      viewIdMap.put(2131362189, 4);
      viewIdMap.put(2131362191, 5);
      viewIdMap.put(2131362195, 6);
      viewIdMap.put(2131362193, 7);
      viewIdMap.put(2131362194, 8);
      viewIdMap.put(2131361949, 9);
   }

   /**
    * The caller chooses fieldCount, which the other concrete bindings shown fix in their abstract
    * parents.
    */
   public ListItemBinding3(int fieldCount, View root, Object component) {
      super(fieldCount, root, component);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Only the flag is cleared; no view is written.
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
