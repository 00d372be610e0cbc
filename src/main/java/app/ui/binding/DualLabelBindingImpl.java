/*
 * Binds the two-label layout with no bindable values of its own. U sets the dirty flag to 1 and
 * calls X, S reports true while the flag is nonzero, and P clears it without touching any view.
 * All three methods guard the flag with this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class DualLabelBindingImpl extends DualLabelBinding {
   /**
    * Three keys, mapped to indices 1, 2 and 3.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131362529, 1);
      viewIdMap.put(2131363348, 2);
      viewIdMap.put(2131363415, 3);
   }

   public DualLabelBindingImpl(Object component, View root, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, CustomTextView primaryLabel, TextView secondaryLabel) {
      super(component, root, leftLayout, rightLayout, primaryLabel, secondaryLabel);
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
         if (this.dirtyFlags == 0L) {
            // Sequence: after U the flag is 1 and S is true; after P it is 0 and S is false.
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Locked so that a P running on another thread cannot interleave with this write.
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }
}
