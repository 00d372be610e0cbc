/*
 * Abstract base for a form-like screen that keeps fourteen view references: two frames, three
 * images, three compat containers, a plain LinearLayout, four titles and a progress bar. The
 * constructor copies each argument into its matching final field and passes 0 to ViewDataBinding,
 * linking no included bindings. The progress bar comes first in the argument list but is declared
 * last among the fields, so callers must follow the constructor order, not the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class FormBinding2 extends ViewDataBinding {
    public final FrameLayout frameFirst;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayoutCompat containerFirst;
    public final LinearLayoutCompat containerSecond;
    public final FrameLayout frameSecond;
    public final LinearLayout linearBlock;
    public final CustomTextView titleFirst;
    public final CustomTextView titleSecond;
    public final CustomTextView titleThird;
    public final CustomTextView titleFourth;
    public final LinearLayoutCompat containerThird;
    public final CustomProgressBar progressBar;

    /**
     * Every argument is kept as given, so a null view leaves a null field that subclasses must
     * allow for.
     */
    public FormBinding2(Object sdkComponent, View root, CustomProgressBar progressBar, FrameLayout frameFirst, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayoutCompat containerFirst, LinearLayoutCompat containerSecond, FrameLayout frameSecond, LinearLayout linearBlock, CustomTextView titleFirst, CustomTextView titleSecond, CustomTextView titleThird, CustomTextView titleFourth, LinearLayoutCompat containerThird) {
        super(0, root, sdkComponent);
        this.progressBar = progressBar;
        this.frameFirst = frameFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.frameSecond = frameSecond;
        this.linearBlock = linearBlock;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.containerThird = containerThird;
    }

}
