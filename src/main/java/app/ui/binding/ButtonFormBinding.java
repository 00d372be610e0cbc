/*
 * Abstract base for a form with a button, three text views, a header sub-binding and a loading
 * sub-binding. The constructor stores each one and points the h field of both sub-bindings back at
 * this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ButtonFormBinding
        extends androidx.databinding.ViewDataBinding {
    public final CustomButton button;
    public final CardRowBinding header;
    public final ProgressBinding3 loading;
    public final CustomTextView messageText;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;

    public ButtonFormBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CardRowBinding paramCardRowBinding, ProgressBinding3 paramProgressBinding3, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3) {
        // The 2 equals the number of sub-bindings this constructor links below.
        super(2, paramView, paramObject);
        this.button = paramCustomButton;
        this.header = paramCardRowBinding;
        // Either sub-binding may be null; only a non-null one gets its h set to this.
        if (paramCardRowBinding != null) {
            paramCardRowBinding.mContainingBinding = this;
        }
        this.loading = paramProgressBinding3;
        if (paramProgressBinding3 != null) {
            paramProgressBinding3.mContainingBinding = this;
        }
        this.titleText = paramCustomTextView1;
        this.subtitleText = paramCustomTextView2;
        this.messageText = paramCustomTextView3;
    }

    public static ButtonFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_pay_gjoy, root, attachToRoot);
    }

    public ProgressBinding3 getLoadingLayout() { return loading; }
}
