/*
 * Holds a confirm button, a checkbox and a logo image for a subclass. There are no included
 * bindings to link.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class BaseCheckBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final CustomButton btnConfirm;
    public final CheckBox checkbox;
    public final ImageView imgLogo;

    /**
     * Each view argument is stored in the field of matching type; there are no null checks.
     */
    public BaseCheckBinding(Object obj, View view, CustomButton customButton, CheckBox checkBox, ImageView imageView) {
        super(0, view, obj);
        this.btnConfirm = customButton;
        this.checkbox = checkBox;
        this.imgLogo = imageView;
    }

    public static BaseCheckBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_notifi_bio_metric, null, false);
    }
}
