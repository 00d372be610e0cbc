/*
 * Holds the frame, two corner icons, three linear bars, a scanner bar and the code scanner view of
 * a scanning screen, with no nested bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.customScanner.CodeScannerView;

public abstract class ScannerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView topLeftIcon, topRightIcon;

    public final LinearLayoutCompat topBar, middleBar, bottomBar;

    public final LinearLayout scannerBar;

    public final CodeScannerView scanner;

    public static final int layoutId = 0;

    /**
     * The three LinearLayoutCompat parameters come in top, middle, bottom order and the two
     * ImageViews in left, right order. The fields take them by position, so the caller's order
     * decides which view each name refers to.
     */
    public ScannerBinding(
            Object _bindingComponent, View _root,
            FrameLayout frame,
            ImageView topLeftIcon, ImageView topRightIcon,
            LinearLayoutCompat topBar, LinearLayoutCompat middleBar, LinearLayoutCompat bottomBar, LinearLayout scannerBar,
            CodeScannerView scanner
    ) {
        super(0, _root, _bindingComponent);

        this.frame = frame;

        this.topLeftIcon = topLeftIcon;
        this.topRightIcon = topRightIcon;

        this.topBar = topBar;
        this.middleBar = middleBar;
        this.bottomBar = bottomBar;

        this.scannerBar = scannerBar;
        this.scanner = scanner;

    }

}
