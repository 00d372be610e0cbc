/*
 * Base binding for a header row that keeps a container, an icon, a label and a row layout in final
 * fields set once in the constructor. It passes 0 as the first argument to androidx.databinding.ViewDataBinding and leaves the
 * dirty-flag logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class HeaderRowBinding extends androidx.databinding.ViewDataBinding
{
    public final RelativeLayout container;
    public final ImageView iconView;
    public final CustomTextView labelView;
    public final LinearLayoutCompat rowLayout;
    
    public HeaderRowBinding(final Object o, final View view, final RelativeLayout container, final ImageView iconView, final CustomTextView labelView, final LinearLayoutCompat rowLayout) {
        super(0, view, o);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
        this.rowLayout = rowLayout;
    }
}
