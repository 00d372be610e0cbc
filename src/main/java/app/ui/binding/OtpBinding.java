/*
 * Holds the views of a PIN-entry screen. These include a PinView, title, subtitle, hint, footer
 * and three label texts, three icons, an error text, a resend text button and a main button. They
 * sit inside a ConstraintLayout root and a LinearLayoutCompat container. Every view is a final
 * field assigned once in the constructor, and there are no nested bindings, which matches the 0
 * passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class OtpBinding
  extends ViewDataBinding
{
  public static final int NO_FLAGS = 0;
  public final CustomButton button;
  public final ImageView centerIcon;
  public final LinearLayoutCompat container;
  public final TextView errorView;
  public final CustomTextView footerView;
  public final CustomTextView hintView;
  public final CustomTextView labelOne;
  public final CustomTextView labelThree;
  public final CustomTextView labelTwo;
  public final ImageView leftIcon;
  public final PinView pinView;
  public final ConstraintLayout root;
  public final ImageView rightIcon;
  public final CustomTextViewButton resendButton;
  public final TextView titleView;
  public final CustomTextView subtitleView;
  
  /**
   * Arguments arrive in this order: button, root, title, subtitle, pin view, left, centre and
   * right icons, container, labels one to three, error view, resend button, hint and footer.
   * Several parameters share a type, five of them CustomTextView. A subclass passing these out of
   * order would fill the wrong fields with no error.
   */
  public OtpBinding(Object paramObject, View paramView, CustomButton paramCustomButton, ConstraintLayout paramConstraintLayout, TextView paramTextView1, CustomTextView paramCustomTextView1, PinView paramPinView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, LinearLayoutCompat paramLinearLayoutCompat, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3, CustomTextView paramCustomTextView4, TextView paramTextView2, CustomTextViewButton paramCustomTextViewButton, CustomTextView paramCustomTextView5, CustomTextView paramCustomTextView6)
  {
    super(0, paramView, paramObject);
    this.button = paramCustomButton;
    this.root = paramConstraintLayout;
    // titleView and errorView are plain TextViews, unlike the other texts, which are
    // CustomTextView.
    this.titleView = paramTextView1;
    this.subtitleView = paramCustomTextView1;
    this.pinView = paramPinView;
    this.leftIcon = paramImageView1;
    this.centerIcon = paramImageView2;
    this.rightIcon = paramImageView3;
    this.container = paramLinearLayoutCompat;
    this.labelOne = paramCustomTextView2;
    this.labelTwo = paramCustomTextView3;
    this.labelThree = paramCustomTextView4;
    this.errorView = paramTextView2;
    this.resendButton = paramCustomTextViewButton;
    this.hintView = paramCustomTextView5;
    this.footerView = paramCustomTextView6;
  }

    public static OtpBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_input_otp, null, false);
    }

    /** The token dialog's copy-code row and its copy icon (layout_dialog_input_otp). */
    public android.view.View getConfirmCodeLayout() { return getRoot().findViewById(R.id.confirm_code_layout); }
    public android.widget.ImageView getImgCopy() { return getRoot().findViewById(R.id.img_copy); }
}
