/*
 * Base binding for a two-line row holding a LinearLayout container and two text views; the
 * constructor's dataText parameter is stored in the valueText field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class TwoLineBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final CustomTextView titleText;
    public final CustomTextView valueText;

    public TwoLineBinding(final Object o, final View view, final LinearLayout container, final CustomTextView titleText, final CustomTextView dataText) {
        super(0, view, o);
        this.container = container;
        this.titleText = titleText;
        this.valueText = dataText;
    }

    // The names the screens give these views.
    public CustomTextView getMerchantName() { return titleText; }
    public CustomTextView getStoreLabel() { return valueText; }
    public LinearLayout getStoreRow() { return container; }
}
