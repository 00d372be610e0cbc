/*
 * Holds the views of a layout with two buttons, two stroke-button variants, two side layouts, an
 * image, title and subtitle texts and an action text button. Each view is a final field set once
 * in the constructor. Subclasses such as StrokeButtonsFullBinding supply the views and keep the
 * pending-bindings flag; this class keeps no binding state of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class StrokeButtonsBinding2
  extends ViewDataBinding
{
  public final CustomTextViewButton actionButton;
  public final CustomButton btnLeft;
  public final CustomButton btnRight;
  public final ImageView img;
  public final LinearLayoutCompat layoutLeft;
  public final CustomButtonStroke leftBtnStroke;
  public final LinearLayoutCompat layoutRight;
  public final TextView title;
  public final CustomTextView tvSubTitle;
  public final CustomButtonStroke rightBtnStroke;
  
  /**
   * Parameter order is not field order: the two stroke buttons come first, then the two
   * CustomButtons, the image, the two layouts, title, subtitle and the action button. A subclass
   * must pass views in exactly that order, since swapped views of the same type would land in the
   * wrong fields without any error.
   */
  public StrokeButtonsBinding2(Object paramObject, View paramView, CustomButtonStroke paramCustomButtonStroke1, CustomButtonStroke paramCustomButtonStroke2, CustomButton paramCustomButton1, CustomButton paramCustomButton2, ImageView paramImageView, LinearLayoutCompat paramLinearLayoutCompat1, LinearLayoutCompat paramLinearLayoutCompat2, TextView paramTextView, CustomTextView paramCustomTextView, CustomTextViewButton paramCustomTextViewButton)
  {
    // The 0 is ViewDataBinding's first argument, which in the classes here equals the number of nested
    // bindings held; this class holds none.
    super(0, paramView, paramObject);
    this.leftBtnStroke = paramCustomButtonStroke1;
    this.rightBtnStroke = paramCustomButtonStroke2;
    this.btnLeft = paramCustomButton1;
    this.btnRight = paramCustomButton2;
    this.img = paramImageView;
    this.layoutLeft = paramLinearLayoutCompat1;
    this.layoutRight = paramLinearLayoutCompat2;
    this.title = paramTextView;
    this.tvSubTitle = paramCustomTextView;
    this.actionButton = paramCustomTextViewButton;
  }
}
