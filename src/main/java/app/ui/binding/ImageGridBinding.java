/*
 * Abstract base holding a frame, three images, a row, a progress bar and three text views in final
 * fields, built on ViewDataBinding with 0 as its first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {
    public final CustomProgressBar loadComplete;
    public final LinearLayoutCompat actionRow;
    public final ImageView fingerPrint;
    public final ImageView pinIV;
    public final ImageView blacklistIV;
    public final FrameLayout footerView;
    public final CustomTextView sdk_fingerprint_title;
    public final CustomTextView sdk_pin_title;
    public final CustomTextView sdk_label_title;

    public ImageGridBinding(Object component,
                            View root,
                            FrameLayout frameContainer,
                            ImageView hintIcon,
                            ImageView titleRow,
                            ImageView bodyRow,
                            LinearLayoutCompat rowOne,
                            CustomProgressBar rowTwo,
                            CustomTextView rowThree,
                            CustomTextView imageTitle,
                            CustomTextView rowFour) {
        super(0, root, component);
        // Parameter names do not match the fields, so go by the assignments: the three images fill
        // fingerPrint, pinIV and blacklistIV in order, rowTwo becomes the progress bar, and
        // rowThree, imageTitle and rowFour fill the three titles.
        this.footerView = frameContainer;
        this.fingerPrint = hintIcon;
        this.pinIV = titleRow;
        this.blacklistIV = bodyRow;
        this.actionRow = rowOne;
        this.loadComplete = rowTwo;
        this.sdk_fingerprint_title = rowThree;
        this.sdk_pin_title = imageTitle;
        this.sdk_label_title = rowFour;
    }

    // The names the screens give these views.
    public CustomTextView getLabelOne() { return sdk_label_title; }
    public CustomTextView getLabelTwo() { return sdk_fingerprint_title; }
    public CustomTextView getLabelThree() { return sdk_pin_title; }
    public FrameLayout getRootLayout() { return footerView; }
    public LinearLayoutCompat getButtonLayout() { return actionRow; }
    public ImageView getImageOne() { return fingerPrint; }
    public ImageView getImageTwo() { return pinIV; }
    public ImageView getImageThree() { return blacklistIV; }
    public CustomProgressBar getProgressBar() { return loadComplete; }
}
