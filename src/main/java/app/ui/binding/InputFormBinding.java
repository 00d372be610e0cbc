/*
 * Holds a submit button, two text inputs, a scroll container and a nested header binding for an
 * input form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {

    public final CustomButton submitButton;

    public final CardRowBinding headerWhiteInclude;

    public final NestedScrollView scrollView;

    public final EditText inputFirst, inputSecond;

    public static final int layoutId = 0;

    /**
     * The parameters are named differently from the fields: btnSubmit fills submitButton,
     * edtInput1 fills inputFirst and edtInput2 fills inputSecond. The two EditTexts are
     * positional, so they are easy to swap.
     */
    public InputFormBinding(Object _bindingComponent, View _root, CustomButton btnSubmit, EditText edtInput1, EditText edtInput2, CardRowBinding headerWhiteInclude, NestedScrollView scrollView) {
        super(1, _root, _bindingComponent );

        this.submitButton = btnSubmit;
        this.inputFirst = edtInput1;
        this.inputSecond = edtInput2;

        this.headerWhiteInclude = headerWhiteInclude;
        if (headerWhiteInclude != null) {
            headerWhiteInclude.mContainingBinding = this;
        }

        this.scrollView = scrollView;
    }

    public static InputFormBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_forgot_passcode, null, false);
    }
}
