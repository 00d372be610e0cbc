/*
 * Abstract holder for an info layout: a header container, an icon and five texts. The constructor
 * stores each view exactly as passed, with no null checks, and passes 0 to the superclass because
 * none of the fields is a nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class InfoBinding2 extends androidx.databinding.ViewDataBinding {
   public static final int NO_ID;
   public final LinearLayoutCompat header;
   public final AppCompatImageView icon;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView detailText;
   public final TextView valueText;
   public final TextView footerText;

   static {
      NO_ID = 0;
   }

   public InfoBinding2(Object component, View root, LinearLayoutCompat header, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView detailText, TextView valueText, TextView footerText) {
      // No child binding here, so no h back links are set, unlike HeaderBinding.
      super(0, root, component);
      this.header = header;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.valueText = valueText;
      this.footerText = footerText;
   }
}
