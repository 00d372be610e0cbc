/*
 * Abstract base for a row with an image, a LinearLayoutCompat, a title TextView and a value
 * CustomTextView, each kept in a final field after ViewDataBinding is built with 0 as its first
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView imageViewCard;
    public final LinearLayoutCompat itemList;
    public final TextView itemTitle;
    public final CustomTextView itemValue;

    public ItemBinding(Object component,
                       View root,
                       ImageView imageCard,
                       LinearLayoutCompat listView,
                       TextView title,
                       CustomTextView content) {
        super(0, root, component);
        this.imageViewCard = imageCard;
        this.itemList = listView;
        this.itemTitle = title;
        this.itemValue = content;
    }

    // The names the screens give these views.
    public ImageView getOtherServiceBtnImg() { return imageViewCard; }
    public TextView getOtherServiceName() { return itemTitle; }
    public CustomTextView getOtherServiceMaintain() { return itemValue; }
    public LinearLayoutCompat getOtherServiceBtn() { return itemList; }
}
