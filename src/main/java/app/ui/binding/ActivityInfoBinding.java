/*
 * Binds an info activity layout with no bindable values, and is the only binding shown that is
 * built from just a root view. The public constructor passes the root, 11 and viewIdMap to W, and
 * hands the resulting array to the private constructor. That constructor picks views out by index
 * for InfoBinding2, clears the tag on the view at slot 0, passes the root to Y, and calls U. After
 * that, S is true until P clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ActivityInfoBinding extends InfoBinding2 {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at -1, with every bit set, so S is true even before the constructor's U replaces it
    * with 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(2131363190, 1);
      viewIdMap.put(2131362028, 2);
      viewIdMap.put(2131362431, 3);
      viewIdMap.put(2131362596, 4);
      viewIdMap.put(2131362595, 5);
      viewIdMap.put(2131363189, 6);
      viewIdMap.put(2131363161, 7);
      viewIdMap.put(2131362590, 8);
      viewIdMap.put(2131363162, 9);
      viewIdMap.put(2131363185, 10);
   }

   public ActivityInfoBinding(View root) {
      // W gets 11, one more than the highest index in viewIdMap (10), and null.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, null, viewIdMap));
   }

   // Receives the views looked up in the root view, indexed as in viewIdMap.
   private ActivityInfoBinding(View root, Object[] views) {
      // The component is null. The argument order does not follow the slots: header 2, icon 3,
      // titleText 7, subtitleText 9, detailText 10, valueText 6, footerText 1.
      super(null, root, (LinearLayoutCompat) views[2], (AppCompatImageView) views[3], (TextView) views[7], (TextView) views[9], (TextView) views[10], (TextView) views[6], (TextView) views[1]);
      ((LinearLayoutCompat) views[0]).setTag(null);
      // Y and then U run last, after every field has been assigned by the superclass call.
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }
}
