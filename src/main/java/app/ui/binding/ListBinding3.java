/*
 * Abstract base holding a titled list section: a container, a RecyclerView and a title view, fixed
 * at construction. It passes sPosition, which is 0, as ViewDataBinding's first argument. Unlike its
 * sibling bases, it takes the root before the component object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ListBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat container;
    public final CustomTextView titleView;

    public ListBinding3(View root, LinearLayoutCompat container, RecyclerView recyclerView, Object sdkComponent, CustomTextView titleView) {
        super(sPosition, root, sdkComponent);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleView = titleView;
    }
    public static final int sPosition = 0;

    /** Inflates layout_item_other_service_detail_screen, whose binding is a ListBinding3 (BillAdapter's section rows). */
    public static ListBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558690, root, attachToRoot);
    }
}
