/*
 * Binds a page layout with two included sub-layouts. These are held in the inherited leftView,
 * cast to CardRowBinding, and rightView, cast to ProgressBinding3. Every operation is passed to
 * both nested bindings in the same order, left then right. invalidateAll sets this
 * binding's flag to 4, marks both nested bindings pending and requests a rebind. executeBindings
 * clears the flag and runs both nested bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class FragmentScanConnectPrintBindingImpl
  extends WalletHeaderBinding
{
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
  public static final SparseIntArray idIndex;
  public long dirtyFlags;
  
  static
  {
    // Two handler entries: entry 0 puts the page-loading layout at slot 3, and entry 1 puts the
    // white header at slot 2.
    includedLayouts.setIncludes(0, new String[] { "layout_page_loading" }, new int[] { 3 }, new int[] { 2131558713 });
    includedLayouts.setIncludes(1, new String[] { "layout_header_white" }, new int[] { 2 }, new int[] { 2131558661 });
    idIndex = new SparseIntArray();
    idIndex.put(2131362914, 4);
    idIndex.put(2131362911, 5);
  }
  
  public FragmentScanConnectPrintBindingImpl(Object paramObject, View paramView, ProgressBinding3 paramProgressBinding3, CardRowBinding paramCardRowBinding)
  {
    // The constructor takes the progress binding before the card-row binding; the superclass
    // decides which of leftView and rightView each fills.
    super(paramObject, paramView, paramProgressBinding3, paramCardRowBinding);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    ((CardRowBinding)this.leftView).executePendingBindings();
    ((ProgressBinding3)this.rightView).executePendingBindings();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // This binding counts as pending when its own flag or either nested binding's flag is set,
    // checked in that order.
    if (((CardRowBinding)this.leftView).hasPendingBindings()) {
      return true;
    }
    if (((ProgressBinding3)this.rightView).hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4L;
    }
    ((CardRowBinding)this.leftView).invalidateAll();
    ((ProgressBinding3)this.rightView).invalidateAll();
    requestRebind();
  }
}
