/*
 * Stand-in for androidx view binding's ViewBinding interface (not served on Maven Central): a
 * generated holder of a layout's views that hands out the layout's root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
