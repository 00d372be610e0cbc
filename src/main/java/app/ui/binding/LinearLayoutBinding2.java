/*
 * Declares an abstract binding that stores one LinearLayout root and passes 0, the view and the
 * binding component to its superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBinding2 extends androidx.databinding.ViewDataBinding {


    public final LinearLayout layoutRoot;

    public LinearLayoutBinding2(Object component, View view, LinearLayout layoutRoot) {
        super(0, view, component);
        this.layoutRoot = layoutRoot;
    }

}
