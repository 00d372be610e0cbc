/*
 * Abstract holder for a loading layout: an icon, a frame container and a custom progress bar. The
 * views are stored as given, and 0 is passed up because no child binding is held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

public abstract class ProgressBinding3 extends androidx.databinding.ViewDataBinding {
   public final ImageView icon;
   public final FrameLayout container;
   public final CustomProgressBar progressBar;

   public ProgressBinding3(Object component, View root, ImageView icon, FrameLayout container, CustomProgressBar progressBar) {
      super(0, root, component);
      this.icon = icon;
      this.container = container;
      this.progressBar = progressBar;
   }

    // The names the screens give these views.
    public FrameLayout getLoadingLayout() { return container; }
    public FrameLayout getOverlay() { return container; }
}
