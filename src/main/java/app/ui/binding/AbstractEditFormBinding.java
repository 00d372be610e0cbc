/*
 * Holds the views of an edit form: a submit button, an input field, an included details section,
 * three icons, two panels, a list and a status text. All are set once in the constructor and kept
 * final. Only the details section is an included binding, so only it has its h set to this
 * binding, and only when it is non-null. FormScreenBinding fills these fields from its slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractEditFormBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton submitButton;
    public final EditText inputField;
    public final CardRowBinding detailsSection;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayoutCompat leftPanel;
    public final LinearLayoutCompat rightPanel;
    public final RecyclerView listView;
    public final CustomTextView statusText;

    public AbstractEditFormBinding(Object bindingComponent, View view, CustomButton customButton, EditText editText, CardRowBinding detailsSection, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, RecyclerView recyclerView, CustomTextView customTextView) {
        // The 1 matches the single included binding, detailsSection, that this class links.
        super(1, view, bindingComponent);
        this.submitButton = customButton;
        this.inputField = editText;
        // FormScreenBinding casts this to CardRowBinding and calls Q, S and U on it without a null
        // check, so it must be present before that subclass runs U.
        this.detailsSection = detailsSection;
        if (detailsSection != null) {
            detailsSection.mContainingBinding = this;
        }
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.leftPanel = linearLayoutCompat;
        this.rightPanel = linearLayoutCompat2;
        this.listView = recyclerView;
        this.statusText = customTextView;
    }

    // The names the screens give these views.
    public EditText getEdPhoneTopup() { return inputField; }
    public ImageView getImgPhone() { return iconOne; }
    public ImageView getIcNextChange() { return iconTwo; }
    public ImageView getImgLogoProviderTopup() { return iconThree; }
}
