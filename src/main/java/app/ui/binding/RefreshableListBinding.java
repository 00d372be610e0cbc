/*
 * Base binding for a refreshable list layout: a header container, a content frame, a recycler view
 * and a SwipeRefreshLayout. They are stored in final fields in the order the constructor receives
 * them, and 0 is passed as the first argument to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final FrameLayout contentFrame;
    public final RelativeLayout headerContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public RefreshableListBinding(final Object o, final View view, final RelativeLayout headerContainer, final FrameLayout contentFrame, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        super(0, view, o);
        this.headerContainer = headerContainer;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    // The names the screens give these views.
    public FrameLayout getLoadingCover() { return contentFrame; }
}
