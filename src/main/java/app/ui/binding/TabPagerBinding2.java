/*
 * Holds a TabLayout and a ViewPager2 for TabPagerDataBinding, which maps their ids to slots 1 and
 * 2. No included bindings are linked, so the first super argument is 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int CLASS_INIT;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    static {
        CLASS_INIT = 0;
    }

    public TabPagerBinding2(Object obj, View view, TabLayout tabLayout2, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.tabLayout = tabLayout2;
        this.pager = viewPager2;
    }

    /** The home page's tab host (fragment_home_page_bottom_bar), through the mapper. */
    public static TabPagerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, vn.bellano.gpaysdkmodule.R.layout.fragment_home_page_bottom_bar, parent, attachToParent);
    }
}
