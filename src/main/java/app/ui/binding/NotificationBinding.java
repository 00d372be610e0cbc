/*
 * Holds the views of a notification row: an icon, a container, a nested LineHeightBinding and four
 * texts. It also holds an mNotifi model slot that this class never sets. The constructor stores
 * the views and links the nested binding back to this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import vn.bellano.gpaysdkmodule.data.model.NotificationModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class NotificationBinding
  extends ViewDataBinding
{
  /**
   * Not final and not set in this class; subclasses or callers fill it.
   */
  public NotificationModel mNotifi;
  /** Stores the value and asks for a rebind, so the views show it. */
  public abstract void setNotifi(NotificationModel value);
  public final ImageView iconView;
  public final LinearLayoutCompat container;
  public final LineHeightBinding content;
  public final CustomTextView firstTextView;
  public final CustomTextView secondTextView;
  public final CustomTextView thirdTextView;
  public final CustomTextView fourthTextView;
  
  public NotificationBinding(Object paramObject, View paramView, ImageView paramImageView, LinearLayoutCompat paramLinearLayoutCompat, LineHeightBinding paramLineHeightBinding, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3, CustomTextView paramCustomTextView4)
  {
    // The 1 matches the one nested binding held, content.
    super(1, paramView, paramObject);
    this.iconView = paramImageView;
    this.container = paramLinearLayoutCompat;
    this.content = paramLineHeightBinding;
    // The nested binding may be null; when present it receives this as mContainingBinding so it is
    // tied to the enclosing binding.
    if (this.content != null) {
      this.content.mContainingBinding = this;
    }
    // The four texts are stored in parameter order, first to fourth, with no reordering.
    this.firstTextView = paramCustomTextView1;
    this.secondTextView = paramCustomTextView2;
    this.thirdTextView = paramCustomTextView3;
    this.fourthTextView = paramCustomTextView4;
  }
}
