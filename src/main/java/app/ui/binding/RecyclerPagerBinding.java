/*
 * Holds two RecyclerViews, an action button and two included bindings for PageListBinding:
 * the page-loading binding (ProgressBinding3) as header and a CardRowBinding as footer. Each included binding that is
 * present gets this binding in its h field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class RecyclerPagerBinding extends androidx.databinding.ViewDataBinding {
    public final CustomTextViewButton actionButton;
    public final CardRowBinding footer;
    public final ProgressBinding3 header;
    public final RecyclerView recycler;
    public final RecyclerView secondRecycler;

    public RecyclerPagerBinding(Object obj, View view, RecyclerView recyclerView, ProgressBinding3 pageLoadingBinding,
            CardRowBinding headerWhiteBinding, RecyclerView recyclerView2,
            CustomTextViewButton customTextViewButton) {
        // The first argument, 2, matches the two included bindings linked below.
        super(2, view, obj);
        this.recycler = recyclerView;
        this.header = pageLoadingBinding;
        if (pageLoadingBinding != null) {
            pageLoadingBinding.mContainingBinding = this;
        }
        this.footer = headerWhiteBinding;
        if (headerWhiteBinding != null) {
            headerWhiteBinding.mContainingBinding = this;
        }
        this.secondRecycler = recyclerView2;
        this.actionButton = customTextViewButton;
    }

    public static RecyclerPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_bill_page, root, attachToRoot);
    }
}
