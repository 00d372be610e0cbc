/*
 * Abstract holder for a home screen made of ten included child bindings and fourteen plain views.
 * The plain views are seven row layouts, two buttons, two RecyclerViews, a SwipeRefreshLayout, an
 * ImageView and a ViewPager2. The constructor stores each argument in its field. For each child
 * binding that is not null, it also sets that child's h to this object. It reads no data and
 * declares no dirty state; HomeFragmentBinding adds the flags and passes P, S and U on to the ten
 * children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView avatarImage;
    public final BaseCardBinding actionLayout;
    public final AbstractProgressCardBinding kycLayout;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayoutCompat thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayoutCompat fifthRow;
    public final CardBinding tipLayout;
    public final LinearLayoutCompat sixthRow;
    public final LinearLayout seventhRow;
    public final CustomTextViewButton primaryButton;
    public final CustomTextViewButton secondaryButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final FormBinding2 eidLayout;
    public final BaseProgressCardBinding linkBankLayout;
    public final TransactionButtonsBaseBinding tncLayout;
    public final CardListBinding balanceLayout;
    public final ProgressBinding3 walletLayout;
    public final ViewPager2 pager;
    public final DualCardBinding headerLayout;
    /**
     * HomeFragmentBinding's P hands this binding to HeaderBindings.setTitle and then calls its Q.
     */
    public final CardRowBinding loadingLayout;

    /**
     * Arguments are matched by position, and their order differs from the field declaration order.
     * headerLayout, balanceLayout and walletLayout come right after root, and pager comes last.
     */
    public HomeBinding(Object component, View root, DualCardBinding headerLayout, CardListBinding balanceLayout, ProgressBinding3 walletLayout,
            SwipeRefreshLayout refreshLayout, CardRowBinding loadingLayout, ImageView avatarImage, BaseCardBinding actionLayout,
            AbstractProgressCardBinding kycLayout, LinearLayout firstRow, LinearLayout secondRow, LinearLayoutCompat thirdRow,
            LinearLayout fourthRow, LinearLayoutCompat fifthRow, CardBinding tipLayout, LinearLayoutCompat sixthRow, LinearLayout seventhRow,
            CustomTextViewButton primaryButton, CustomTextViewButton secondaryButton, RecyclerView topList, RecyclerView bottomList,
            FormBinding2 eidLayout, BaseProgressCardBinding linkBankLayout, TransactionButtonsBaseBinding tncLayout, ViewPager2 pager) {
        // The 10 equals the number of child bindings linked below, the same ten that
        // HomeFragmentBinding passes P, S and U on to.
        super(10, root, component);
        this.headerLayout = headerLayout;
        if (headerLayout != null) {
            // A child is linked back only when it is present; a null child is still stored in its
            // field.
            headerLayout.mContainingBinding = this;
        }
        this.balanceLayout = balanceLayout;
        if (balanceLayout != null) {
            balanceLayout.mContainingBinding = this;
        }
        this.walletLayout = walletLayout;
        if (walletLayout != null) {
            walletLayout.mContainingBinding = this;
        }
        // refreshLayout is a plain view and gets no h link, unlike the bindings around it.
        this.refreshLayout = refreshLayout;
        this.loadingLayout = loadingLayout;
        if (loadingLayout != null) {
            loadingLayout.mContainingBinding = this;
        }
        // avatarImage, the seven rows, the two buttons, the two lists and pager are plain views
        // and are stored without any back link.
        this.avatarImage = avatarImage;
        this.actionLayout = actionLayout;
        if (actionLayout != null) {
            actionLayout.mContainingBinding = this;
        }
        this.kycLayout = kycLayout;
        if (kycLayout != null) {
            kycLayout.mContainingBinding = this;
        }
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.tipLayout = tipLayout;
        if (tipLayout != null) {
            tipLayout.mContainingBinding = this;
        }
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topList = topList;
        this.bottomList = bottomList;
        this.eidLayout = eidLayout;
        if (eidLayout != null) {
            eidLayout.mContainingBinding = this;
        }
        this.linkBankLayout = linkBankLayout;
        if (linkBankLayout != null) {
            linkBankLayout.mContainingBinding = this;
        }
        this.tncLayout = tncLayout;
        if (tncLayout != null) {
            tncLayout.mContainingBinding = this;
        }
        this.pager = pager;
    }
}
