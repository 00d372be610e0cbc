/*
 * A concrete LinearLayoutBinding2 for a simple row whose constructor forwards its views unchanged.
 * Pending state is one long: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SimpleRowBinding2
  extends LinearLayoutBinding2
{
  /**
   * Four keys map to slots 1 to 4; the class never reads them.
   */
  public static final SparseIntArray idIndex = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    idIndex.put(2131363197, 1);
    idIndex.put(2131363193, 2);
    idIndex.put(2131363196, 3);
    idIndex.put(2131363195, 4);
  }
  
  public SimpleRowBinding2(Object paramObject, View paramView, LinearLayout paramLinearLayout)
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
