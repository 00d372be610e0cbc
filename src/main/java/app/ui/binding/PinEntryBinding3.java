/*
 * A concrete ConstraintEditTextBinding that passes its layout, edit text and two images straight
 * to the superclass. Its pending state is a single long: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PinEntryBinding3
  extends ConstraintEditTextBinding
{
  /**
   * Keys map to slots 1 to 3; the slot numbers match no cast in this class, because the
   * constructor receives views already resolved.
   */
  public static final SparseIntArray idIndex = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    idIndex.put(2131362171, 1);
    idIndex.put(2131362322, 2);
    idIndex.put(2131362312, 3);
  }
  
  public PinEntryBinding3(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, EditText paramEditText, ImageView paramImageView1, ImageView paramImageView2)
  {
    super(paramObject, paramView, paramConstraintLayout, paramEditText, paramImageView1, paramImageView2);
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
