/*
 * Holds the views of a card row: a CardView, three images, a text button and a label text. It also
 * holds an mLabel value that subclasses set through setLabel. Other bindings here, such as
 * HeaderButtonBinding, RadioBinding and RecyclerBinding3, embed it as their nested header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class CardRowBinding
  extends ViewDataBinding
{
  /**
   * Not set in this class; subclasses fill it from setLabel.
   */
  public String mLabel;
  public final CardView card;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final CustomTextViewButton img;
  public final CustomTextView labelView;
  
  public CardRowBinding(Object paramObject, View paramView, CardView paramCardView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, CustomTextViewButton paramCustomTextViewButton, CustomTextView paramCustomTextView)
  {
    // The 0 matches the absence of nested bindings in this class.
    super(0, paramView, paramObject);
    this.card = paramCardView;
    this.firstImage = paramImageView1;
    this.secondImage = paramImageView2;
    this.thirdImage = paramImageView3;
    this.img = paramCustomTextViewButton;
    this.labelView = paramCustomTextView;
  }
  
  public abstract void setLabel(String paramString);

  // The names the screens give this header's views: the back button is the start image, the
  // close/help/filter/menu icon the end image, the divider the middle image, the right-hand text
  // button (subtitle) the text button, and the title the label view.
  public ImageView getBackButton() { return firstImage; }
  public ImageView getButtonBack() { return firstImage; }
  public ImageView getBtnBack() { return firstImage; }
  public ImageView getImgIconBackHeader() { return firstImage; }
  public ImageView getRightIcon() { return thirdImage; }
  public ImageView getHelpIcon() { return thirdImage; }
  public ImageView getCloseButton() { return thirdImage; }
  public ImageView getFilter() { return thirdImage; }
  public ImageView getTrailingView() { return thirdImage; }
  public ImageView getImgIconMenuRight() { return thirdImage; }
  public ImageView getDivider() { return secondImage; }
  public ImageView getTransactionCgl() { return secondImage; }
  public CustomTextViewButton getRightButton() { return img; }
  public CustomTextViewButton getEndButton() { return img; }
  public CustomTextViewButton getHeader() { return img; }
  public CustomTextViewButton getTxtSubtitle() { return img; }
  public CustomTextViewButton getSubtitle() { return img; }
  public CustomTextView getTxtTitle() { return labelView; }
  public String getTitle() { return mLabel; }
  public void setTitle(String title) { setLabel(title); }
}
