/*
 * Abstract holder for three image views, three row layouts, a recycler view, three custom text
 * views and one nested LineHeightBinding; it passes 1 as the first androidx.databinding.ViewDataBinding argument. Each argument
 * goes to its own field, and the nested binding is linked through h only when it is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding
{
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayoutCompat rowFirst;
    public final LinearLayoutCompat rowSecond;
    public final LineHeightBinding listBinding;
    public final LinearLayoutCompat rowThird;
    public final RecyclerView list;
    public final CustomTextView labelFirst;
    public final CustomTextView labelSecond;
    public final CustomTextView labelThird;
    
    /**
     * The nested listBinding comes between rowSecond and rowThird in the argument list, so callers
     * pass it sixth.
     */
    public ListHeaderBinding(final Object o, final View view, final ImageView iconFirst, final ImageView iconSecond, final ImageView iconThird, final LinearLayoutCompat rowFirst, final LinearLayoutCompat rowSecond, final LineHeightBinding listBinding, final LinearLayoutCompat rowThird, final RecyclerView list, final CustomTextView labelFirst, final CustomTextView labelSecond, final CustomTextView labelThird) {
        super(1, view, o);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.listBinding = listBinding;
        // If listBinding is null it stays unlinked and the field holds null.
        if (this.listBinding != null) {
            this.listBinding.mContainingBinding = this;
        }
        this.rowThird = rowThird;
        this.list = list;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
