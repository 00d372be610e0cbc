/*
 * Abstract base for a layout with two text views in a container; it stores the three views and
 * passes 0 and the root to the superclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class HeaderTextBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomTextView title;
    public final LinearLayoutCompat container;
    public final CustomTextView subtitle;

    static {
        // DEFAULT_VALUE is assigned here rather than in its declaration, so it is not a
        // compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public HeaderTextBinding(Object paramObject, View paramView, CustomTextView paramCustomTextView1, LinearLayoutCompat paramLinearLayoutCompat, CustomTextView paramCustomTextView2) {
        super(0, paramView, paramObject);
        this.title = paramCustomTextView1;
        this.container = paramLinearLayoutCompat;
        this.subtitle = paramCustomTextView2;
    }

    public static HeaderTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_notification, null, false);
    }
}
