/*
 * Binds a payment form layout that embeds the included layout "layout_header_white", whose binding
 * is the inherited header field. U sets flag 2 and forwards to the header's U before calling X. P
 * takes and clears the flags; when bit 2 was set, it passes a string resource and the header to
 * ProviderHelper.setStringFromResource, then always runs the header's Q. S reports pending work
 * here first, then in the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class PaymentFormBinding extends EditTextImageBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
   /**
    * Ten keys, each mapped to a distinct index from 2 to 11.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Nonzero means work is pending. Only U sets it, always to 2, and only P clears it.
    */
   public long dirtyFlags;

   static {
      androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
      includes = layouts;
      layouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131362544, 2);
      viewIdMap.put(2131362401, 3);
      viewIdMap.put(2131363381, 4);
      viewIdMap.put(2131363384, 5);
      viewIdMap.put(2131362576, 6);
      viewIdMap.put(2131362398, 7);
      viewIdMap.put(2131363382, 8);
      viewIdMap.put(2131362159, 9);
      viewIdMap.put(2131362363, 10);
      viewIdMap.put(2131361953, 11);
   }

   public PaymentFormBinding(Object component, View root, CustomButton button, EditText editText, CardRowBinding header, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayoutCompat layout, CustomTextView firstText, CustomTextView secondText, CustomTextView thirdText) {
      super(component, root, button, editText, header, firstImage, secondImage, thirdImage, layout, firstText, secondText, thirdText);
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and zeroing under one lock means a U call made during P is either seen now or left
      // for the next P, never lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: after U the flags are 2, and 2 & 2 is nonzero, so the string is set; a second P
      // sees 0 and skips it.
      if ((flags & 2L) != 0L) {
         CardRowBinding header = this.header;
         ProviderHelper.setStringFromResource(getRoot(), 2131952309, header);
      }

      // Runs on every pass, even with no own flag set, so the header's pending state is always
      // handled.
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
         this.dirtyFlags = 2L;
      }

      // The header is marked before X, so both levels are pending by the time X runs.
      this.header.invalidateAll();
      requestRebind();
   }
}
