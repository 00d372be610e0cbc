/*
 * Abstract base for a screen with an action button, three images, a header sub-binding, two rows,
 * a RecyclerView inside a SwipeRefreshLayout, two titles and a footer button. Views are kept in
 * final fields, and the header, when present, is linked back to this binding through
 * mContainingBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshBinding extends ViewDataBinding {

    public final CustomButton messageButton;
    public final ImageView logoIcon;
    public final ImageView headLeftIcon;
    public final ImageView textHeaderIcon;
    public final CardRowBinding sdk_header;
    public final LinearLayoutCompat linearLayoutDetailHistory;
    public final LinearLayoutCompat layoutActionButtons;
    public final RecyclerView fragmentListView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomTextView transactionHistoryTitle;
    public final TextView transactionHistoryTitle2;
    public final CustomTextViewButton footerActionButton;
    public static final int DEFAULT_INDEX = 0;

    public RefreshBinding(Object bindingComponent,
                          View root,
                          CustomButton actionButton,
                          ImageView viewSdkFooter,
                          ImageView sdkLogoFooter,
                          ImageView imageViewLogo,
                          CardRowBinding sdk,
                          LinearLayoutCompat detailSDK,
                          LinearLayoutCompat tsvp,
                          RecyclerView recycler,
                          SwipeRefreshLayout refresh,
                          CustomTextView title1,
                          TextView title2,
                          CustomTextViewButton bottom) {
        super(1, root, bindingComponent);
        // Parameter names do not match the fields they fill, so go by the assignments:
        // viewSdkFooter goes to logoIcon, sdkLogoFooter to headLeftIcon and imageViewLogo to
        // textHeaderIcon.
        this.messageButton = actionButton;
        this.logoIcon = viewSdkFooter;
        this.headLeftIcon = sdkLogoFooter;
        this.textHeaderIcon = imageViewLogo;
        this.sdk_header = sdk;
        // A null header is accepted; only a present header gets mContainingBinding pointed back
        // here.
        if (sdk != null) {
            this.sdk_header.mContainingBinding = this;
        }
        // detailSDK and tsvp fill the two LinearLayoutCompat rows in that order.
        this.linearLayoutDetailHistory = detailSDK;
        this.layoutActionButtons = tsvp;
        this.fragmentListView =  recycler;
        this.swipeRefreshLayout = refresh;
        this.transactionHistoryTitle =  title1;
        this.transactionHistoryTitle2 = title2;
        this.footerActionButton = bottom;
    }

    public static RefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_support_center_problem, root, attachToRoot);
    }
}
