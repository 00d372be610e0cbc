/*
 * Forwards all three constructor arguments unchanged to I0.d_2, adding nothing else.
 */
package app.ui.binding;

import android.view.View;

public abstract class SimpleBaseBinding extends I0.d_2
{
    public SimpleBaseBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
