/*
 * Holds the views of a PIN entry screen: the imported PinView, an included details section, a
 * title, a text-styled button and a subtitle. All are assigned once in the constructor and kept
 * final.
 */
package app.ui.binding;

import android.view.View;

import com.chaos.view.PinView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class AbstractPinEntryBinding extends androidx.databinding.ViewDataBinding {
    public final PinView pinView;
    public final CardRowBinding detailsSection;
    public final CustomTextView titleText;
    public final CustomTextViewButton buttonText;
    public final CustomTextView subtitleText;

    public AbstractPinEntryBinding(Object bindingComponent, View view, PinView pinView, CardRowBinding detailsSection, CustomTextView titleText, CustomTextViewButton buttonText, CustomTextView subtitleText) {
        // The 1 matches the single include, detailsSection, linked just below.
        super(1, view, bindingComponent);
        this.pinView = pinView;
        this.detailsSection = detailsSection;
        if (detailsSection != null) {
            // Linked back only when present. A null section is stored as null and left unlinked.
            detailsSection.mContainingBinding = this;
        }
        this.titleText = titleText;
        this.buttonText = buttonText;
        this.subtitleText = subtitleText;
    }
}
