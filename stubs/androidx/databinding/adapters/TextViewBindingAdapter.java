/*
 * Stand-in for androidx data binding's TextViewBindingAdapter (not served on Maven Central): the
 * adapter that generated bindings call to push a bound text into a TextView.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets text unless the view already shows the same characters, to keep the cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
