/*
 * Single-method test on an Android View, returning whether it matches.
 */
package app.io;

import android.view.View;

public interface ViewPredicate {
   boolean test(View view);
}
