/*
 * Holds a tab strip, a pager and one included header child, and links the child back by writing
 * this binding into its h field when the child is non-null. The first super argument is 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TabLayout tabWrapper;
    public final CardRowBinding cardRowBinding;
    public final ViewPager2 tabPager;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabsBinding(Object bindingComponent, View root, TabLayout tabWrapper, ViewPager2 tabPager, CardRowBinding cardRowBinding) {
        super(1, root, bindingComponent);
        this.tabWrapper = tabWrapper;
        this.tabPager = tabPager;
        this.cardRowBinding = cardRowBinding;
        if (this.cardRowBinding != null) {
            this.cardRowBinding.mContainingBinding = this;
        }
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification, root, attachToRoot);
    }
}
