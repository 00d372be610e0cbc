/*
 * Base binding for a voucher row: it keeps the logo image, the row container and two text views,
 * plus a mutable voucher model that the VoucherDetailBinding subclass reads when P runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class VoucherBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public VoucherModel voucher;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setVoucher(VoucherModel value);

    public final ImageView logo;
    public final LinearLayoutCompat row;

    public final CustomTextView titleText;
    public final CustomTextView contentText;

    public static final int defaultId = 0;

    public VoucherBinding(View view, ImageView imageView, LinearLayoutCompat linearLayoutCompat, Object obj, CustomTextView customTextView, CustomTextView customTextView2) {
        super(0, view, obj);
        this.logo = imageView;
        this.row = linearLayoutCompat;
        this.titleText = customTextView;
        this.contentText = customTextView2;
    }

    public static VoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_voucher, root, attachToRoot);
    }
}
