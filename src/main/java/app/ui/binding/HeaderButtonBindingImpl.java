/*
 * Binds a header-and-list screen. The public constructor maps five child slots, and the private
 * one fills HeaderButtonBinding's fields from them before calling invalidateAll.
 * invalidateAll sets the flag to 2, marks the nested header pending and requests a
 * rebind. The next executeBindings sees bit 2, asks ProviderHelper to fill the header from a string
 * resource, and then runs the header's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderButtonBindingImpl
  extends HeaderButtonBinding
{
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(5);
  public static final SparseIntArray idIndex;
  /**
   * Starts at -1, whose bit 2 is set, so the first executeBindings also applies the header text.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // One entry places the included white header at slot 1.
    includedLayouts.setIncludes(0, new String[] { "layout_header_white" }, new int[] { 1 }, new int[] { 2131558661 });
    idIndex = new SparseIntArray();
    idIndex.put(2131363450, 2);
    idIndex.put(2131362945, 3);
    idIndex.put(2131361952, 4);
  }
  
  public HeaderButtonBindingImpl(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(paramView, 5, includedLayouts, idIndex));
  }
  
  private HeaderButtonBindingImpl(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 4 is the button, 1 the nested header, 3 the RecyclerView and 2 the title.
    super(null, paramView, (CustomButton)paramArrayOfObject[4], (CardRowBinding)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[3], (CustomTextView)paramArrayOfObject[2]);
    ((LinearLayoutCompat)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The flags are copied and cleared together under the lock, so later marks wait for the
      // following pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Example: after invalidateAll the copy is 2, and 2 & 2 is non-zero, so the header
    // string is set; a copy of 0 skips it.
    if ((l & 0x2) != 0L) {
      ProviderHelper.setStringFromResource(getRoot(), 2131951662, this.headerBinding);
    }
    // Runs on every pass, whatever the flags, so the header's own pending work is always executed.
    this.headerBinding.executePendingBindings();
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
    if (this.headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    this.headerBinding.invalidateAll();
    requestRebind();
  }
}
