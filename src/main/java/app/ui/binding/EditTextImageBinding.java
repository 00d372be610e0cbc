/*
 * Abstract base holding a button, a text input, an included header, three icons, a container and
 * three text views. The header is the only included binding and, when non-null, receives this
 * binding in its h field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextImageBinding extends ViewDataBinding {

    public final CustomButton button;

    public final EditText editText;

    public final CardRowBinding header;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayoutCompat container;

    public final CustomTextView textOne;

    public final CustomTextView textTwo;

    public final CustomTextView textThree;

    /**
     * Fields are filled by position, so names do not line up: headerTitle becomes editText and
     * addPhoto becomes container. textGallery and textCamera go to textOne and textThree, the
     * reverse of iconCamera and iconGallery, which go to iconOne and iconThree.
     */
    public EditTextImageBinding(Object bindingComponent, View root, CustomButton customButton, EditText headerTitle, CardRowBinding headerTransaction, ImageView iconCamera, ImageView iconLayers, ImageView iconGallery, LinearLayoutCompat addPhoto, CustomTextView textGallery, CustomTextView textLayers, CustomTextView textCamera) {
        super(1, root, bindingComponent);
        this.button = customButton;
        this.editText = headerTitle;
        this.header = headerTransaction;
        if (headerTransaction != null) {
            headerTransaction.mContainingBinding = this;
        }
        this.iconOne = iconCamera;
        this.iconTwo = iconLayers;
        this.iconThree = iconGallery;
        this.container = addPhoto;
        this.textOne = textGallery;
        this.textTwo = textLayers;
        this.textThree = textCamera;
    }

    // The names the screens give these views.
    public ImageView getImgLogoService() { return iconOne; }
    public ImageView getImgBillSample() { return iconTwo; }
    public ImageView getImgLogoProvider() { return iconThree; }
    public CustomTextView getTxtDescriptionThree() { return textThree; }
    public CustomTextView getTxtDescription() { return textOne; }
    public CustomTextView getTxtTitle() { return textTwo; }
    public EditText getEdInputCustomerCode() { return editText; }
    public CustomButton getBtnOneCta() { return button; }
    public LinearLayoutCompat getLayoutTwo() { return container; }
}
