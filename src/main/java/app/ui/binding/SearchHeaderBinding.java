/*
 * Binds a search screen that includes two layouts, "layout_header_white" and
 * "layout_edittext_search", held as the header and search bindings. U sets this binding's flag to
 * 4, then calls U on the header and on the search field before X. S returns true if this binding,
 * then the header, then the search field is dirty, and stops at the first hit. P clears its own
 * flag and runs Q on both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class SearchHeaderBinding extends SearchListBinding2 {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
      includes = layouts;
      // Two includes under slot 0, tied to indices 1 and 2; viewIdMap uses indices 3 to 8, so no
      // index is shared.
      layouts.setIncludes(0, new String[]{"layout_header_white", "layout_edittext_search"}, new int[]{1, 2}, new int[]{2131558661, 2131558658});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131363387, 3);
      viewIdMap.put(2131362953, 4);
      viewIdMap.put(2131363247, 5);
      viewIdMap.put(2131362934, 6);
      viewIdMap.put(2131362635, 7);
      viewIdMap.put(2131363286, 8);
   }

   public SearchHeaderBinding(Object component, View root, CardRowBinding header, AbstractEditBinding search, LinearLayoutCompat container, RecyclerView resultList, RecyclerView suggestionList, CustomTextView titleText, TextView emptyText, CustomTextView footerText) {
      super(component, root, header, search, container, resultList, suggestionList, titleText, emptyText, footerText);
   }

   @Override
   public final void executeBindings() {
      // P has no values of its own to apply. The flag's value is never read, only cleared.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      this.header.executePendingBindings();
      // Both children are visited on every P, because P does not check whether either is dirty.
      this.search.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Short-circuit: if this binding is dirty, the children are not asked.
      if (this.header.hasPendingBindings()) {
         return true;
      }

      if (this.search.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // The value 4 is what matters: S only tests for nonzero.
         this.dirtyFlags = 4L;
      }

      this.header.invalidateAll();
      // Both children are marked before X, so a later P finds all three dirty.
      this.search.invalidateAll();
      requestRebind();
   }
}
