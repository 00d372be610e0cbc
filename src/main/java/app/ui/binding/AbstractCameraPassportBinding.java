/*
 * Holds the views of a passport camera screen: back and close icons, an overlay over a camera
 * surface, three text views and a divider view. Each reference is assigned once in the constructor
 * and kept final. No included binding is linked, which matches the 0 passed to super. This class
 * defines no lifecycle methods of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.LayoutOverlayCameraPassport;
import vn.bellano.gpaysdkmodule.ui.customLayout.SurfaceView;

public abstract class AbstractCameraPassportBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final LayoutOverlayCameraPassport cameraOverlay;
    /**
     * This is the customLayout SurfaceView imported above, not android.view.SurfaceView.
     */
    public final SurfaceView cameraSurface;
    public final CustomTextView titleText;
    public final CustomTextView hintText;
    public final CustomTextView footerText;
    public final View divider;

    public AbstractCameraPassportBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, LayoutOverlayCameraPassport layoutOverlayCameraPassport, SurfaceView surfaceView, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, View view2) {
        super(0, view, bindingComponent);
        this.backIcon = imageView;
        this.closeIcon = imageView2;
        this.cameraOverlay = layoutOverlayCameraPassport;
        this.cameraSurface = surfaceView;
        this.titleText = customTextView;
        this.hintText = customTextView2;
        this.footerText = customTextView3;
        this.divider = view2;
    }
}
