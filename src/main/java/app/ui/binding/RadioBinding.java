/*
 * Holds the views of a two-option radio choice: a left and a right side, each with a container,
 * radio button and title. It also holds a confirm-style button and a nested CardRowBinding header.
 * The constructor stores them and links the header back to this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class RadioBinding
  extends ViewDataBinding
{
  public final CustomButton button;
  public final CardRowBinding headerBinding;
  public final LinearLayoutCompat leftContainer;
  public final RadioButton leftRadio;
  public final CustomTextView leftTitle;
  public final LinearLayoutCompat rightContainer;
  public final RadioButton rightRadio;
  public final CustomTextView rightTitle;
  
  /**
   * Parameters arrive grouped by kind rather than by side: both containers, then both radios, then
   * both titles, each left before right.
   */
  public RadioBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CardRowBinding paramCardRowBinding, LinearLayoutCompat paramLinearLayoutCompat1, LinearLayoutCompat paramLinearLayoutCompat2, RadioButton paramRadioButton1, RadioButton paramRadioButton2, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2)
  {
    // The 1 matches the one nested binding, headerBinding.
    super(1, paramView, paramObject);
    this.button = paramCustomButton;
    this.headerBinding = paramCardRowBinding;
    // An absent header is tolerated; when present it gets this as mContainingBinding.
    if (this.headerBinding != null) {
      this.headerBinding.mContainingBinding = this;
    }
    this.leftContainer = paramLinearLayoutCompat1;
    this.rightContainer = paramLinearLayoutCompat2;
    this.leftRadio = paramRadioButton1;
    this.rightRadio = paramRadioButton2;
    this.leftTitle = paramCustomTextView1;
    this.rightTitle = paramCustomTextView2;
  }
}
