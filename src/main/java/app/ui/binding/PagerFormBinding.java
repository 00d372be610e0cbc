/*
 * Abstract base for a pager form whose constructor keeps only the header sub-binding as a field,
 * linking it back to this binding through h when it is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class PagerFormBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardRowBinding header;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagerFormBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CardRowBinding paramCardRowBinding, LinearLayoutCompat paramLinearLayoutCompat, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3, ViewPager2 paramViewPager2) {
        // The 1 equals the number of sub-bindings this class links.
        super(1, paramView, paramObject);
        this.header = paramCardRowBinding;
        if (paramCardRowBinding != null) {
            paramCardRowBinding.mContainingBinding = this;
        }
    }

    public static PagerFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }
}
