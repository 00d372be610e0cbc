/*
 * Base for a binding that holds a RecyclerView and a SwipeRefreshLayout from the subclass
 * constructor. Both are stored as given, and 0 is passed to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_layout, root, attachToRoot);
    }
}
