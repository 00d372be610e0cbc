/*
 * Binds a layout that includes only "layout_header_white", held as the inherited header binding. U
 * sets the flag to 2, marks the header through its U, then calls X. S checks this flag before
 * asking the header, and P clears the flag and always runs the header's Q.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class HeaderOnlyBinding extends HeaderBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
      includes = layouts;
      // The single include is tied to index 1, and viewIdMap starts at 2, so the two never
      // overlap.
      layouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131362168, 2);
      viewIdMap.put(2131363376, 3);
      viewIdMap.put(2131361952, 4);
   }

   public HeaderOnlyBinding(Object component, View root, CardRowBinding header, int variant) {
      super(component, root, header, variant);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      // Called without checking either dirty state, so the header is visited on every pass.
      this.header.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.header.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // The value 2 is never tested in P; any nonzero value would make S return true.
         this.dirtyFlags = 2L;
      }

      this.header.invalidateAll();
      requestRebind();
   }
}
