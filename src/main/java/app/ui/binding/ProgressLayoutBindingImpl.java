/*
 * Binds a loading layout whose views come from a seven-slot array. The public constructor asks
 * ViewDataBinding.mapBindings for that array, using viewIndex. The private constructor then casts
 * slots 1 to 6 into the ProgressLayoutBinding fields, clears the tag on slot 0 and calls
 * invalidateAll. Pending state is a single long: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ProgressLayoutBindingImpl
  extends ProgressLayoutBinding
{
  /**
   * Each key maps to one of the slot indexes 1 to 6 that the private constructor casts; slot 0,
   * the root layout, has no key here.
   */
  public static final SparseIntArray viewIndex = new SparseIntArray();
  /**
   * Starts at -1, so the binding counts as pending from construction until executeBindings first
   * clears it.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndex.put(2131362490, 1);
    viewIndex.put(2131362358, 2);
    viewIndex.put(2131362544, 3);
    viewIndex.put(2131362881, 4);
    viewIndex.put(2131363131, 5);
    viewIndex.put(2131362892, 6);
  }
  
  public ProgressLayoutBindingImpl(View paramView)
  {
    // The 7 is one more than the highest slot in viewIndex, and null passes no included layouts.
    this(paramView, ViewDataBinding.mapBindings(paramView, 7, null, viewIndex));
  }
  
  private ProgressLayoutBindingImpl(View paramView, Object[] paramArrayOfObject)
  {
    // Slot order differs from parameter order: slot 2 becomes the ImageView and slot 1 the
    // FrameLayout, so any change to viewIndex must be matched by these casts.
    super(null, paramView, (ImageView)paramArrayOfObject[2], (FrameLayout)paramArrayOfObject[1], (LinearLayoutCompat)paramArrayOfObject[3], (ProgressBar)paramArrayOfObject[4], (CustomProgressBar)paramArrayOfObject[6], (CustomTextView)paramArrayOfObject[5]);
    ((LinearLayoutCompat)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
