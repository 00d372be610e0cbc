/*
 * Holds a button, a nested CardRowBinding header, a RecyclerView and a title text. The constructor
 * stores them and links the header back to this binding. HeaderButtonBindingImpl supplies these views and
 * drives the bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class HeaderButtonBinding
  extends ViewDataBinding
{
  public final CustomButton button;
  public final CardRowBinding headerBinding;
  public final RecyclerView recyclerView;
  public final CustomTextView titleView;
  
  public HeaderButtonBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CardRowBinding paramCardRowBinding, RecyclerView paramRecyclerView, CustomTextView paramCustomTextView)
  {
    // The 1 matches the single nested binding, headerBinding.
    super(1, paramView, paramObject);
    this.button = paramCustomButton;
    this.headerBinding = paramCardRowBinding;
    // A missing header is allowed; only an existing one gets this as its mContainingBinding.
    if (this.headerBinding != null) {
      this.headerBinding.mContainingBinding = this;
    }
    this.recyclerView = paramRecyclerView;
    this.titleView = paramCustomTextView;
  }
}
