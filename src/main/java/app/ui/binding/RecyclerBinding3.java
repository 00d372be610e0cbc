/*
 * Holds an image, two RecyclerViews, an action text button and two nested bindings, a
 * CardRowBinding header and an AbstractEditBinding footer. The constructor stores the views and
 * links each nested binding back to this one when it is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class RecyclerBinding3
  extends ViewDataBinding
{
  public final CustomTextViewButton actionButton;
  public final AbstractEditBinding footerBinding;
  public final CardRowBinding headerBinding;
  public final ImageView img;
  public final RecyclerView recyclerView1;
  public final RecyclerView recyclerView2;
  
  public RecyclerBinding3(Object paramObject, View paramView, ImageView paramImageView, CardRowBinding paramCardRowBinding, AbstractEditBinding paramAbstractEditBinding, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, CustomTextViewButton paramCustomTextViewButton)
  {
    // The 2 matches the two nested bindings held, header and footer.
    super(2, paramView, paramObject);
    this.img = paramImageView;
    this.headerBinding = paramCardRowBinding;
    // Each nested binding is checked on its own, so either may be missing without affecting the
    // other.
    if (this.headerBinding != null) {
      this.headerBinding.mContainingBinding = this;
    }
    this.footerBinding = paramAbstractEditBinding;
    if (this.footerBinding != null) {
      this.footerBinding.mContainingBinding = this;
    }
    this.recyclerView1 = paramRecyclerView1;
    this.recyclerView2 = paramRecyclerView2;
    this.actionButton = paramCustomTextViewButton;
  }
}
