/*
 * Stand-in for the code-scanner library's CodeScannerView (com.budiyev.android:code-scanner, not
 * served on Maven Central), which the SDK ships repackaged under this name: the view that holds the
 * camera preview of the QR screen (fragment_qr_code). The layouts inflate it; no member of it is
 * called, so it is the container view alone.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout.customScanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
