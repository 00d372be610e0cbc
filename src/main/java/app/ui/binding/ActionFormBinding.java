/*
 * Base for a form binding with two panels, a list, a button, an input field, an image view, two
 * text views and two includes, a CardRowBinding and a LoadingBinding4. It passes 2 to androidx.databinding.ViewDataBinding, and
 * each non-null include gets this object in its h field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ActionFormBinding extends androidx.databinding.ViewDataBinding {
    public final CardRowBinding includeBinding;
    public final LinearLayoutCompat leftPanel;
    public final LinearLayoutCompat rightPanel;
    public final RecyclerView list;
    public final CustomButton button2;
    public final CustomEdittext input;
    public final ImageView avatar;
    public final LoadingBinding4 sectionBinding;
    /**
     * Parameter order differs from field order. The LoadingBinding4 comes first but lands in
     * sectionBinding, and the two trailing CustomTextViews go to titleView and then subtitleView.
     */
    public ActionFormBinding(Object obj, View view, LoadingBinding4 loadingBinding4, CustomButton customButton, CustomEdittext customEdittext, ImageView imageView, CardRowBinding cardRowBinding, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, RecyclerView recyclerView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(2, view, obj);
        this.sectionBinding = loadingBinding4;
        if (loadingBinding4 != null) {
            loadingBinding4.mContainingBinding = this;
        }
        this.button2 = customButton;
        this.input = customEdittext;
        this.avatar = imageView;
        this.includeBinding = cardRowBinding;
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.leftPanel = linearLayoutCompat;
        this.rightPanel = linearLayoutCompat2;
        this.list = recyclerView;
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }

    /**
     * Declared after the constructor but still assigned in it, which Java allows for final fields.
     */
    public final CustomTextView subtitleView;

    public final CustomTextView titleView;

    // The names the screens give these views.
    public CustomEdittext getEdAmount() { return input; }
    public LoadingBinding4 getBalanceLayout() { return sectionBinding; }
}
