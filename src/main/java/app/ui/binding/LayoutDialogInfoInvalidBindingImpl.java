/*
 * Binds a content row that also carries a shadow layout. The public constructor maps ten child
 * slots through includedLayouts and idIndex. The private constructor then fills the
 * ContentFieldsBinding fields, links the topShadow binding, tags the root and calls
 * invalidateAll. Afterwards each operation also reaches the two nested bindings, content
 * and topShadow. invalidateAll sets this binding's flag to 2 and marks both nested
 * bindings pending. executeBindings clears the flag and runs both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutDialogInfoInvalidBindingImpl
  extends ContentFieldsBinding
{
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
  public static final SparseIntArray idIndex;
  /**
   * Starts at -1, so hasPendingBindings answers true before the first executeBindings.
   */
  public long dirtyFlags = -1L;
  public final RootOnlyBinding topShadow;
  
  static
  {
    // A single entry lists two included layouts, placing the line layout at slot 1 and the shadow
    // layout at slot 2.
    includedLayouts.setIncludes(0, new String[] { "layout_line_height_1", "layout_shadow_top" }, new int[] { 1, 2 }, new int[] { 2131558705, 2131558715 });
    idIndex = new SparseIntArray();
    idIndex.put(2131363326, 3);
    idIndex.put(2131362356, 4);
    idIndex.put(2131362367, 5);
    idIndex.put(2131362378, 6);
    idIndex.put(2131363419, 7);
    idIndex.put(2131363258, 8);
    idIndex.put(2131362492, 9);
  }
  
  public LayoutDialogInfoInvalidBindingImpl(View paramView)
  {
    // 10 is one more than the highest slot, 9, used by idIndex.
    this(paramView, ViewDataBinding.mapBindings(paramView, 10, includedLayouts, idIndex));
  }
  
  private LayoutDialogInfoInvalidBindingImpl(View paramView, Object[] paramArrayOfObject)
  {
    // Slots map as follows: 5 and 6 are the start and end icons, 9 the action button and 1 the
    // nested content. Slots 8, 3 and 7 fill title, subtitle and value in that order.
    super(null, paramView, (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[6], (CustomButton)paramArrayOfObject[9], (LineHeightBinding)paramArrayOfObject[1], (CustomTextView)paramArrayOfObject[8], (CustomTextView)paramArrayOfObject[3], (CustomTextView)paramArrayOfObject[7]);
    ImageView localImageView = (ImageView)paramArrayOfObject[4];
    ((LinearLayoutCompat)paramArrayOfObject[0]).setTag(null);
    // Slot 2 holds the included shadow layout's binding, which is stored here rather than in the
    // superclass.
    this.topShadow = ((RootOnlyBinding)paramArrayOfObject[2]);
    if (this.topShadow != null) {
      this.topShadow.mContainingBinding = this;
    }
    setRootTag(paramView);
    // Runs last, after topShadow is assigned, because it calls into topShadow.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    // Both nested bindings are used without a null check, so these lines assume the constructor
    // found both included layouts.
    this.content.executePendingBindings();
    this.topShadow.executePendingBindings();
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
    if (this.content.hasPendingBindings()) {
      return true;
    }
    if (this.topShadow.hasPendingBindings()) {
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
    this.content.invalidateAll();
    this.topShadow.invalidateAll();
    requestRebind();
  }
}
