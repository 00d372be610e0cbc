/*
 * A concrete LinearLayoutBinding2 whose constructor only forwards its views. Pending state is one
 * long: invalidateAll sets it to 1 before requesting a rebind, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class IdListBinding
  extends LinearLayoutBinding2
{
  /**
   * Maps a single key to slot 1; nothing in this class reads it.
   */
  public static final SparseIntArray idIndex = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    idIndex.put(2131362018, 1);
  }
  
  public IdListBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout)
  {
    super(paramObject, paramView, paramLinearLayout);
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
