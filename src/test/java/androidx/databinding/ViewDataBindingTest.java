/*
 * Checks the data-binding runtime stand-in with a project binding: a view tree tagged as a
 * generated layout gives ActivityInfoBinding its views, DataBindingUtil finds that binding again
 * from the root, and invalidateAll's rebind runs executeBindings on the main looper.
 */
package androidx.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.ActivityInfoBinding;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    /**
     * Every view in the test is built on the Robolectric application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * withId returns its argument typed as the caller's own view class, so a view can be created,
     * given an id and kept in one expression.
     */
    private <T extends View> T withId(T view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void bindingFindsTheTaggedLayoutsViewsAndRebindsOnTheMainLooper() {
        // The tag marks the tree as a generated layout. The binding clears it when constructed,
        // which the getTag assertion below checks.
        LinearLayoutCompat root = new LinearLayoutCompat(context);
        root.setTag("layout/adapter_transaction_history_holder_item_0");
        // Each integer id must equal the id the binding looks up for that field, since every
        // assertSame below compares the view found by that id with the one created here.
        LinearLayoutCompat header = withId(new LinearLayoutCompat(context), 2131362028);
        AppCompatImageView icon = withId(new AppCompatImageView(context), 2131362431);
        TextView footer = withId(new TextView(context), 2131363190);
        header.addView(icon);
        header.addView(footer);
        LinearLayoutCompat body = new LinearLayoutCompat(context);
        TextView title = withId(new TextView(context), 2131363161);
        TextView subtitle = withId(new TextView(context), 2131363162);
        TextView detail = withId(new TextView(context), 2131363185);
        TextView value = withId(new TextView(context), 2131363189);
        // This plain View is given an id and placed first in the body, but no assertion reads it
        // back.
        body.addView(withId(new View(context), 2131362596));
        body.addView(title);
        body.addView(value);
        body.addView(subtitle);
        body.addView(detail);
        root.addView(header);
        root.addView(body);

        // The binding finds its views by id anywhere under the root, whatever their nesting: icon
        // and footer sit inside header, and the texts sit inside body.
        ActivityInfoBinding binding = new ActivityInfoBinding(root);

        assertSame(root, binding.getRoot());
        assertSame(header, binding.header);
        assertSame(icon, binding.icon);
        assertSame(title, binding.titleText);
        assertSame(subtitle, binding.subtitleText);
        assertSame(detail, binding.detailText);
        assertSame(value, binding.valueText);
        assertSame(footer, binding.footerText);
        assertSame(null, root.getTag());
        // Binding the same root again with the layout id returns the existing binding rather than
        // building a new one; assertSame checks for identity.
        assertSame(binding, DataBindingUtil.bind(root, 2131558439));

        // Right after construction a rebind is still pending. It only runs when the main looper
        // executes its queued work, so idle() must come before the next check.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
