/*
 * Holds the views of a summary screen for its subclasses, including four included bindings: a
 * toolbar, a loading view, a table-row item and a header. The constructor stores every argument
 * and links each include back to this binding, so once construction ends those children refer to
 * this parent. Plain views such as the status image, table layout and labels are stored as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseSummaryBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final LinearLayout bl1;
    public final LinearLayout bl2;
    public final LinearLayoutCompat bl_status;
    public final LinearLayoutCompat summaryMainLayout;
    public final ProgressBinding3 loadingBinding;
    public final AbstractTableRowBinding summaryItemView;
    public final CardRowBinding summaryHeader;
    public final CompatLinearBinding summaryToolbar;
    public final AppCompatImageView imgStatus;
    public final FrameLayout fragment;
    public final TableLayout summaryInfo;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public final TextView status1;
    public final TextView txtTitle;

    /**
     * Parameter order does not follow field order. The toolbar comes first, then fragment, the
     * main layout, the status layout, the subtitle and the loading include. The table, item row,
     * header and remaining layouts and labels follow, with imgStatus last.
     */
    public BaseSummaryBinding(Object obj, View view, CompatLinearBinding summaryToolbar, FrameLayout fragment,
                              LinearLayoutCompat summaryMainLayout, LinearLayoutCompat bl_status,
                              TextView mSubtitle, ProgressBinding3 loadingBinding,
                              TableLayout summaryInfo, LinearLayout bl1,
                              AbstractTableRowBinding summaryItemView, CardRowBinding summaryHeader,
                              LinearLayout bl2, TextView mTitle, TextView status1, TextView txtTitle,
                              AppCompatImageView imgStatus) {
        super(4, view, obj);
        this.summaryToolbar = summaryToolbar;
        // Each include is linked in argument order: toolbar, loading, item row, header. A null
        // include is skipped, so any of them may be absent without failing construction.
        if (summaryToolbar != null) {
            summaryToolbar.mContainingBinding = this;
        }
        this.fragment = fragment;
        this.summaryMainLayout = summaryMainLayout;
        this.bl_status = bl_status;
        this.mSubtitle = mSubtitle;
        this.loadingBinding = loadingBinding;
        if (loadingBinding != null) {
            loadingBinding.mContainingBinding = this;
        }
        this.summaryInfo = summaryInfo;
        this.bl1 = bl1;
        this.summaryItemView = summaryItemView;
        if (summaryItemView != null) {
            summaryItemView.mContainingBinding = this;
        }
        this.summaryHeader = summaryHeader;
        if (summaryHeader != null) {
            summaryHeader.mContainingBinding = this;
        }
        this.bl2 = bl2;
        this.mTitle = mTitle;
        this.status1 = status1;
        this.txtTitle = txtTitle;
        this.imgStatus = imgStatus;
    }

    public static BaseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_detail, root, attachToRoot);
    }

    // The names the screens give these views.
    public CardRowBinding getToolbar() { return summaryHeader; }
    public AppCompatImageView getIvStatus() { return imgStatus; }
    public TextView getTvTitle() { return txtTitle; }
    public TextView getTvAmount() { return mTitle; }
    public TextView getTvMessage() { return status1; }
    public LinearLayoutCompat getLayoutStatus() { return bl_status; }
    public LinearLayout getLayoutOriginalId() { return bl1; }
    public TextView getTvOriginalId() { return mSubtitle; }
    public AbstractTableRowBinding getTransactionInfo() { return summaryItemView; }
    public LinearLayout getLayoutDetails() { return bl2; }
    public TableLayout getDetailsContainer() { return summaryInfo; }
    public android.view.View getLayoutFooter() { return summaryToolbar.getRoot(); }
    public CompatLinearBinding getBottomBar() { return summaryToolbar; }
}
