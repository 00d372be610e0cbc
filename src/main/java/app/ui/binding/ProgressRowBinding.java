/*
 * Base binding for a row with an icon, a row layout, a progress bar and a label, all held in final
 * fields filled from the constructor by position. It passes 0 as the first argument to androidx.databinding.ViewDataBinding and
 * leaves flag handling to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ProgressRowBinding extends androidx.databinding.ViewDataBinding
{
    public final ImageView iconView;
    public final CustomTextView labelView;
    public final CustomProgressBar progressBar;
    public final LinearLayoutCompat rowLayout;
    
    public ProgressRowBinding(final Object o, final View view, final ImageView iconView, final LinearLayoutCompat rowLayout, final CustomProgressBar progressBar, final CustomTextView labelView) {
        super(0, view, o);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.progressBar = progressBar;
        this.labelView = labelView;
    }
}
