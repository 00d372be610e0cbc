/*
 * Abstract base for a form screen with two buttons, a root ConstraintLayout, an input row with an
 * EditText, a regex text view and two more text views, plus two sub-bindings: a header and a
 * progress binding. Each sub-binding, when present, is linked back here through mContainingBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomBgButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {

    public final CustomButton registerButton;
    public final CustomBgButton skipButton;
    public final ConstraintLayout mainPanel;
    public final LinearLayoutCompat userInputEditText;
    public final EditText userWritesView;
    public final CardRowBinding sdk_header;
    public final ProgressBinding3 sdk_progress;
    public final TextView regexListProfile;
    public final CustomTextView titleDescription;
    public final CustomTextView userHintText;

    public LoginBinding(Object bindingComponent,
                        View root,
                        CustomButton actionBtn,
                        CustomBgButton actionRefuse,
                        ConstraintLayout rootPanel,
                        LinearLayoutCompat userInput,
                        EditText userTextField,
                        CardRowBinding content,
                        ProgressBinding3 loadHeader,
                        TextView regexText,
                        CustomTextView userSuggestion,
                        CustomTextView userHint) {
        // This class and ListBinding both pass 2 here, and each holds two sub-bindings.
        super(2, root, bindingComponent);
        this.registerButton = actionBtn;
        this.skipButton = actionRefuse;
        this.mainPanel = rootPanel;
        this.userInputEditText = userInput;
        this.userWritesView = userTextField;
        this.sdk_header = content;
        if (content != null) {
            this.sdk_header.mContainingBinding = this;
        }
        this.sdk_progress = loadHeader;
        // Checked separately from the header, so either sub-binding may be absent without
        // affecting the other.
        if (loadHeader != null) {
            this.sdk_progress.mContainingBinding = this;
        }
        this.regexListProfile = regexText;
        // userSuggestion fills titleDescription and userHint fills userHintText; the parameter
        // names differ from the fields.
        this.titleDescription = userSuggestion;
        this.userHintText = userHint;
    }


}
