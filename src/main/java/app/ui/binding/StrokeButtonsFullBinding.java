/*
 * A concrete StrokeButtonsBinding2 for the full stroke-button layout; its constructor forwards the
 * twelve arguments unchanged. Pending state is one long flag guarded by this object's lock.
 * invalidateAll sets the flag to 1 and then calls requestRebind outside the lock, and
 * executeBindings sets it back to 0. hasPendingBindings reads the flag under the same lock and
 * reports true for any non-zero value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class StrokeButtonsFullBinding
  extends StrokeButtonsBinding2
{
  /**
   * Fourteen keys map to slots 1 to 14; the constructor takes views already resolved, so these
   * slots are not cast here.
   */
  public static final SparseIntArray idIndex = new SparseIntArray();
  /**
   * Starts at 0, so a fresh instance reports no pending bindings until invalidateAll
   * runs.
   */
  public long dirtyFlags;
  
  static
  {
    idIndex.put(2131362633, 1);
    idIndex.put(2131362418, 2);
    idIndex.put(2131363402, 3);
    idIndex.put(2131363259, 4);
    idIndex.put(2131362656, 5);
    idIndex.put(2131362331, 6);
    idIndex.put(2131362655, 7);
    idIndex.put(2131362332, 8);
    idIndex.put(2131363260, 9);
    idIndex.put(2131363411, 10);
    idIndex.put(2131361965, 11);
    idIndex.put(2131361966, 12);
    idIndex.put(2131361959, 13);
    idIndex.put(2131361941, 14);
  }
  
  public StrokeButtonsFullBinding(Object paramObject, View paramView, CustomButtonStroke paramCustomButtonStroke1, CustomButtonStroke paramCustomButtonStroke2, CustomButton paramCustomButton1, CustomButton paramCustomButton2, ImageView paramImageView, LinearLayoutCompat paramLinearLayoutCompat1, LinearLayoutCompat paramLinearLayoutCompat2, TextView paramTextView, CustomTextView paramCustomTextView, CustomTextViewButton paramCustomTextViewButton)
  {
    // Arguments keep StrokeButtonsBinding2's order exactly: stroke buttons, then buttons, image,
    // layouts, title, subtitle and action button.
    super(paramObject, paramView, paramCustomButtonStroke1, paramCustomButtonStroke2, paramCustomButton1, paramCustomButton2, paramImageView, paramLinearLayoutCompat1, paramLinearLayoutCompat2, paramTextView, paramCustomTextView, paramCustomTextViewButton);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing under the lock keeps this write ordered with the lock-guarded read in
      // hasPendingBindings.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Setting the flag before requestRebind means hasPendingBindings already answers true once
      // the rebind is requested.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
