/*
 * Base that stores one CustomTextView from the subclass and passes 0, the root view and obj to
 * androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public final CustomTextView titleView;
    public TitleBinding(Object obj, View view, CustomTextView customTextView) {
        super(0, view, obj);
        this.titleView = customTextView;
    }
}
