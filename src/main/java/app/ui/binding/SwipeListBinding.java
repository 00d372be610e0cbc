/*
 * Holds the views of a pull-to-refresh list layout: an included CardRowBinding, a header
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. Subclasses pass these in already cast.
 * The constructor only stores them and links the included binding back to this one through h.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends androidx.databinding.ViewDataBinding {
    public final CardRowBinding includedLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeListBinding(Object component, View root, CardRowBinding header, LinearLayout linearLayout, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        // The 1 matches the single included child binding linked below.
        super(1, root, component);
        this.includedLayout = header;
        if (includedLayout != null) {
            includedLayout.mContainingBinding = this;
        }
        this.headerLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history_request_problem, root, attachToRoot);
    }
}
