/*
 * Abstract base that keeps a button, two logos, top and bottom layouts and an included header
 * binding in final fields. It sets the header's h field to this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class BaseActionBinding
extends androidx.databinding.ViewDataBinding {
    public final CustomButton button;
    public final CardRowBinding includedHeader;
    public final ImageView logoLeft;
    public final ImageView logoRight;
    public final LinearLayoutCompat layoutBottom;
    public final LinearLayoutCompat layoutTop;

    public BaseActionBinding(Object object, View view, CustomButton customButton, ImageView imageView, ImageView imageView2, CardRowBinding cardRowBinding, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2) {
        // Passes 1, the root view and the object argument to androidx.databinding.ViewDataBinding before any field is assigned,
        // so these fields are still null while the superclass constructor runs.
        super(1, view, object);
        this.button = customButton;
        this.logoLeft = imageView;
        this.logoRight = imageView2;
        this.includedHeader = cardRowBinding;
        // link the included header to this binding
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.layoutTop = linearLayoutCompat;
        this.layoutBottom = linearLayoutCompat2;
    }
}
