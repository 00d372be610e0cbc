/*
 * A concrete LinearLayoutBinding2 for a list item whose constructor only forwards its root and
 * layout. Pending state is one long flag: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings answers whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ListItemBinding4
  extends LinearLayoutBinding2
{
  /**
   * Keys map to slots 1 to 8, in no order matching the keys' size; this class never reads the
   * table.
   */
  public static final SparseIntArray idIndex = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    idIndex.put(2131363134, 1);
    idIndex.put(2131363087, 2);
    idIndex.put(2131363184, 3);
    idIndex.put(2131363084, 4);
    idIndex.put(2131363182, 5);
    idIndex.put(2131363083, 6);
    idIndex.put(2131363181, 7);
    idIndex.put(2131363183, 8);
  }
  
  public ListItemBinding4(Object paramObject, View paramView, LinearLayout paramLinearLayout)
  {
    // Forwards unchanged; all views are resolved before this constructor runs.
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
