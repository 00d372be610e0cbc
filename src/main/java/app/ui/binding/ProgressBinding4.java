/*
 * Abstract holder for a stroke button, an action button, two image views, three row layouts, a
 * progress bar, three custom text views and two nested bindings. Fields are set directly from the
 * constructor arguments. The nested RootOnlyBinding and CompatLinearBinding are linked back
 * through h only when they are present. It passes 2 as the first androidx.databinding.ViewDataBinding argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ProgressBinding4 extends androidx.databinding.ViewDataBinding
{
    public final CustomButton actionButton;
    public final ImageView iconSecondary;
    public final ImageView iconView;
    public final RootOnlyBinding loadingBinding;
    public final CustomProgressBar progressBar;
    public final CompatLinearBinding recyclerBinding;
    public final LinearLayoutCompat rowFirst;
    public final LinearLayoutCompat rowSecond;
    public final LinearLayoutCompat rowThird;
    public final CustomButtonStroke strokeButton;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;
    public final CustomTextView captionText;
    
    /**
     * Arguments are grouped by type and differ from field order: iconView comes before
     * iconSecondary, and titleText comes before subtitleText and captionText, so positional
     * callers must follow this signature.
     */
    public ProgressBinding4(final Object o, final View view, final CustomButtonStroke strokeButton, final CustomButton actionButton, final ImageView iconView, final ImageView iconSecondary, final RootOnlyBinding loadingBinding, final CompatLinearBinding recyclerBinding, final LinearLayoutCompat rowFirst, final LinearLayoutCompat rowSecond, final LinearLayoutCompat rowThird, final CustomProgressBar progressBar, final CustomTextView titleText, final CustomTextView subtitleText, final CustomTextView captionText) {
        super(2, view, o);
        this.strokeButton = strokeButton;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.iconSecondary = iconSecondary;
        this.loadingBinding = loadingBinding;
        // A null nested binding is stored as null and left unlinked.
        if (this.loadingBinding != null) {
            this.loadingBinding.mContainingBinding = this;
        }
        this.recyclerBinding = recyclerBinding;
        if (this.recyclerBinding != null) {
            this.recyclerBinding.mContainingBinding = this;
        }
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
