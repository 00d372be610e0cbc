/*
 * Abstract base for a header built from a layout, a title text view and an included line binding.
 * It stores each one in a final field for subclasses and sets the include's h field to this
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseHeaderBinding
extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat headerLayout;
    public final LineHeightBinding includedLayout;
    public final CustomTextView titleView;

    public BaseHeaderBinding(Object object, View view, LinearLayoutCompat linearLayoutCompat, LineHeightBinding lineHeightBinding, CustomTextView customTextView) {
        // Passes 1, the root view and the object argument to androidx.databinding.ViewDataBinding before any field here is set.
        super(1, view, object);
        this.headerLayout = linearLayoutCompat;
        this.includedLayout = lineHeightBinding;
        // link the included layout to this binding
        if (lineHeightBinding != null) {
            lineHeightBinding.mContainingBinding = this;
        }
        this.titleView = customTextView;
    }
}
