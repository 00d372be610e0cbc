/*
 * Abstract holder for a progress bar, a frame and a linear layout, kept in final fields for
 * subclasses once ViewDataBinding is built with DEFAULT_INDEX.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public final CustomProgressBar loadWebView;
    public final FrameLayout progressView;
    public final LinearLayout progressBarLayout;

    /**
     * Within this class it is used only as the first ViewDataBinding constructor argument.
     */
    public static final int DEFAULT_INDEX = 0;

    public ProgressBinding(Object component,
                           View root,
                           CustomProgressBar load,
                           FrameLayout progress,
                           LinearLayout progressLayout) {
        super(DEFAULT_INDEX, root, component);
        this.loadWebView = load;
        this.progressView = progress;
        this.progressBarLayout = progressLayout;
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_loading, null, false);
    }
}
