/*
 * Base for a panel with an included CardRowBinding header and a RecyclerView. It passes 1 to
 * androidx.databinding.ViewDataBinding and gives the header this object in its h field when the header is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView recyclerView;
    public final CardRowBinding headerBinding;
    public RecyclerPanelBinding(Object obj, View view, CardRowBinding cardRowBinding, RecyclerView recyclerView) {
        super(1, view, obj);
        this.headerBinding = cardRowBinding;
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_detail_history_request_problem, root, attachToRoot);
    }
}
