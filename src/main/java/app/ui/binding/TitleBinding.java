/*
 * Base that stores one CustomTextView from the subclass and passes 0, the root view and obj to
 * I0.d_2.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class TitleBinding extends I0.d_2 {
    public final CustomTextView titleView;
    public TitleBinding(Object obj, View view, CustomTextView customTextView) {
        super(0, view, obj);
        this.titleView = customTextView;
    }
}
