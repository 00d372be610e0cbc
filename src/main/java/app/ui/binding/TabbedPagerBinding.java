/*
 * Abstract base for a screen with tabs, a pager, a list, a title and two sub-bindings, a header
 * and a toolbar. The constructor stores every view as a field and links each non-null sub-binding
 * back to this binding through its h field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class TabbedPagerBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RelativeLayout content;
    public final FrameLayout frame;
    public final CardRowBinding header;
    public final RecyclerView recycler;
    public final TabLayout tabs;
    public final ConstraintEditTextBinding toolbar;
    public final CustomTextView title;
    public final ViewPager2 pager;

    static {
        // DEFAULT_VALUE is set in the static block rather than in its declaration, so it is not a
        // compile-time constant and every read goes through the field.
        DEFAULT_VALUE = 0;
    }

    public TabbedPagerBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout, RecyclerView paramRecyclerView, CardRowBinding paramCardRowBinding, RelativeLayout paramRelativeLayout, ConstraintEditTextBinding paramConstraintEditTextBinding, TabLayout paramTabLayout, ViewPager2 paramViewPager2, CustomTextView paramCustomTextView) {
        // The 2 equals the two sub-bindings linked below, the header and the toolbar.
        super(2, paramView, paramObject);
        this.frame = paramFrameLayout;
        this.recycler = paramRecyclerView;
        this.header = paramCardRowBinding;
        if (paramCardRowBinding != null) {
            paramCardRowBinding.mContainingBinding = this;
        }
        this.content = paramRelativeLayout;
        this.toolbar = paramConstraintEditTextBinding;
        if (paramConstraintEditTextBinding != null) {
            paramConstraintEditTextBinding.mContainingBinding = this;
        }
        this.tabs = paramTabLayout;
        this.pager = paramViewPager2;
        this.title = paramCustomTextView;
    }

    // The names the screens give these views.
    public ConstraintEditTextBinding getTransSearchInput() { return toolbar; }
    public FrameLayout getLoadingCover() { return frame; }
    public CustomTextView getLayoutEmpty() { return title; }
}
