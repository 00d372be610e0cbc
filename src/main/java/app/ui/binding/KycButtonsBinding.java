/*
 * Binds the KYC two-button layout with no bindable values. U sets the dirty flag to 1 and calls X,
 * S is true until P runs, and P only resets the flag to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStrokeKyc;

public final class KycButtonsBinding extends KycButtonBinding {
   /**
    * Two keys, mapped to indices 1 and 2.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131361977, 1);
      viewIdMap.put(2131361995, 2);
   }

   public KycButtonsBinding(Object component, View root, CustomButtonStrokeKyc kycButton, CustomButton button) {
      super(component, root, kycButton, button);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing is the whole of P; no view is written.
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
         // Always 1; U never combines this with other bits.
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }
}
