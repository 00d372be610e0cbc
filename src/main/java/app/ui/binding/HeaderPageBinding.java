/*
 * Holds a list page with two included bindings, a CardRowBinding header and a ProgressBinding3
 * footer, plus a RecyclerView. Each included binding that is not null gets this object in its h
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderPageBinding extends androidx.databinding.ViewDataBinding {
    public final CardRowBinding includedLayout;
    public final ProgressBinding3 footerLayout;
    public final RecyclerView listView;

    public HeaderPageBinding(Object component, View root, CardRowBinding header, ProgressBinding3 progressBinding, RecyclerView recyclerView) {
        // The 2 matches the two included bindings linked below.
        super(2, root, component);
        this.includedLayout = header;
        if (includedLayout != null) {
            includedLayout.mContainingBinding = this;
        }
        this.footerLayout = progressBinding;
        if (footerLayout != null) {
            footerLayout.mContainingBinding = this;
        }
        this.listView = recyclerView;
    }

    public static HeaderPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_service_more, root, attachToRoot);
    }

    // The names the screens give these views.
    public CardRowBinding getOtherServiceHeaderLayout() { return includedLayout; }
    public ProgressBinding3 getOtherServiceLoadingLayout() { return footerLayout; }
}
