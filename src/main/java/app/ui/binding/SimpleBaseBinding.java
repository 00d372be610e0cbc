/*
 * Forwards all three constructor arguments unchanged to androidx.databinding.ViewDataBinding, adding nothing else.
 */
package app.ui.binding;

import android.view.View;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding
{
    public SimpleBaseBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
