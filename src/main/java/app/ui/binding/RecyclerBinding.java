/*
 * Abstract base holding one LinearLayoutCompat and one RecyclerView in final fields, built on
 * ViewDataBinding with DEFAULT_INDEX, which is 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final LinearLayoutCompat listLayout;
    public final RecyclerView recycleList;
    public static final int DEFAULT_INDEX = 0;

    public RecyclerBinding(Object component,
                           View root,
                           LinearLayoutCompat listView,
                           RecyclerView content) {
        super(DEFAULT_INDEX, root, component);
        this.listLayout = listView;
        this.recycleList = content;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_method_payment, null, false);
    }
}
