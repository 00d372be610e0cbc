/*
 * Holds the views of a row with start and end icons, an action button, title, subtitle and value
 * texts, and a nested LineHeightBinding. The constructor stores each view and links the nested
 * binding back to this one. LayoutDialogInfoInvalidBindingImpl fills these fields from its mapped child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ContentFieldsBinding
  extends ViewDataBinding
{
  public static final int NO_FLAGS = 0;
  public final CustomButton actionButton;
  public final LineHeightBinding content;
  public final ImageView endIcon;
  public final ImageView startIcon;
  public final CustomTextView subtitleView;
  public final CustomTextView titleView;
  public final CustomTextView valueView;
  
  public ContentFieldsBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, CustomButton paramCustomButton, LineHeightBinding paramLineHeightBinding, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3)
  {
    // Passes 1 because this class holds exactly one nested binding, content.
    super(1, paramView, paramObject);
    this.startIcon = paramImageView1;
    this.endIcon = paramImageView2;
    this.actionButton = paramCustomButton;
    this.content = paramLineHeightBinding;
    // The nested binding may be absent; only when present is this binding recorded as its
    // mContainingBinding.
    if (this.content != null) {
      this.content.mContainingBinding = this;
    }
    this.titleView = paramCustomTextView1;
    this.subtitleView = paramCustomTextView2;
    this.valueView = paramCustomTextView3;
  }

    public static ContentFieldsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_info_invalid, null, false);
    }
}
