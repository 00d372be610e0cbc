/*
 * Binds a list item layout built on ImageListItemBinding with two included bindings: the line
 * binding held by the superclass and shadowTopBinding held here. The public constructor fills a
 * 10-entry array from the view. The private one casts slots into the superclass arguments, keeps
 * three extra views as locals and links the shadow include back to this binding. U stores 2 and
 * cascades to both includes, S checks this word and then both includes, and P clears the word and
 * calls Q on each.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonStrokeBinding extends ImageListItemBinding
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public final RootOnlyBinding shadowTopBinding;
    public long dirtyFlags;
    
    public ButtonStrokeBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, ButtonStrokeBinding.includedLayouts, ButtonStrokeBinding.viewIndexes));
    }
    
    private ButtonStrokeBinding(final View view, final Object[] array) {
        // Slot 1 is the layout_line_height_1 include and becomes lineBinding. Slots 3, 5, 6 and 7
        // are txt_promotion, img_marka, rvStoreButton and marka_text, which land in titleView,
        // imageView, recyclerView and subtitleView.
        super(null, view, (ImageView)array[5], (LineHeightBinding)array[1], (RecyclerView)array[6], (CustomTextView)array[3], (CustomTextView)array[7]);
        // Views mapped for this layout but not stored in fields.
        final ImageView nextImage = (ImageView)array[4];
        final CustomButton primaryButton = (CustomButton)array[8];
        final CustomButtonStroke strokeButton = (CustomButtonStroke)array[9];
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat)array[0]).setTag(null);
        // Assigned before invalidateAll() on the last line, since invalidateAll() calls shadowTopBinding.invalidateAll() and the
        // superclass has already set lineBinding.
        this.shadowTopBinding = (RootOnlyBinding)array[2];
        if (this.shadowTopBinding != null) {
            this.shadowTopBinding.mContainingBinding = this;
        }
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.lineBinding.executePendingBindings();
        this.shadowTopBinding.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.lineBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shadowTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.lineBinding.invalidateAll();
        this.shadowTopBinding.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[] { "layout_line_height_1", "layout_shadow_top" }, new int[] { 1, 2 }, new int[] { R.layout.layout_line_height_1, R.layout.layout_shadow_top });
        (viewIndexes = new SparseIntArray()).put(R.id.txt_promotion, 3);
        ButtonStrokeBinding.viewIndexes.put(R.id.img_nextbutton, 4);
        ButtonStrokeBinding.viewIndexes.put(R.id.img_marka, 5);
        ButtonStrokeBinding.viewIndexes.put(R.id.rvStoreButton, 6);
        ButtonStrokeBinding.viewIndexes.put(R.id.marka_text, 7);
        ButtonStrokeBinding.viewIndexes.put(R.id.recyclerServiceCard, 8);
        ButtonStrokeBinding.viewIndexes.put(R.id.recyclerServiceStamp, 9);
    }
}
