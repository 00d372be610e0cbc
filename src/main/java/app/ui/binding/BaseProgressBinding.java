/*
 * Binding of fragment_my_qr, the screen that shows the user's own QR code: the header, the QR and
 * logo images, the panels around them, the download and share buttons with their icons and
 * labels, the progress bar and the texts. Field names are the ones MyQrFragment reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import vn.bellano.gpaysdkmodule.R;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Holds the views of the inflated fragment_my_qr layout as final fields, set once by the
 * constructor in the same order as its parameters. When layoutHeader is non-null, its
 * mContainingBinding is pointed back at this binding so the header include is tied to its parent.
 * The static inflate goes through DataBindingUtil with this layout, and attachToRoot decides
 * whether the inflated view is added to root. getLoadingView returns the same progressBar field
 * under the name the screens use, so showing or hiding it through either name affects one view.
 */
public abstract class BaseProgressBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat btnDownload;
    public final LinearLayoutCompat btnShareMyQR;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView imgDownLoad;
    public final ImageView icon6;
    public final ImageView imgShare;
    public final LinearLayoutCompat panelOne;
    public final LinearLayoutCompat panelTwo;
    public final LinearLayoutCompat panelThree;
    public final CardRowBinding layoutHeader;
    public final LinearLayout rootLayout;
    public final CustomProgressBar progressBar;
    public final CustomTextView label1;
    public final TextView tvDownload;
    public final CustomTextView label3;
    public final CustomTextView label4;
    public final CustomTextView label5;
    public final CustomTextView label6;
    public final TextView tvShare;
    public final CustomTextView label8;

    public BaseProgressBinding(Object component, View root, LinearLayoutCompat btnDownload, LinearLayoutCompat btnShareMyQR,
                               ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView imgDownLoad,
                               ImageView icon6, ImageView imgShare, LinearLayoutCompat panelOne, LinearLayoutCompat panelTwo,
                               LinearLayoutCompat panelThree, CardRowBinding layoutHeader, LinearLayout rootLayout,
                               CustomProgressBar progressBar, CustomTextView label1, TextView tvDownload, CustomTextView label3,
                               CustomTextView label4, CustomTextView label5, CustomTextView label6, TextView tvShare,
                               CustomTextView label8) {
        super(1, root, component);
        this.btnDownload = btnDownload;
        this.btnShareMyQR = btnShareMyQR;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.imgDownLoad = imgDownLoad;
        this.icon6 = icon6;
        this.imgShare = imgShare;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.layoutHeader = layoutHeader;
        if (layoutHeader != null) {
            layoutHeader.mContainingBinding = this;
        }
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.label1 = label1;
        this.tvDownload = tvDownload;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.tvShare = tvShare;
        this.label8 = label8;
    }

    public static BaseProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_qr, root, attachToRoot);
    }

    // The names the screens give these views.
    public CustomProgressBar getLoadingView() { return progressBar; }
}
