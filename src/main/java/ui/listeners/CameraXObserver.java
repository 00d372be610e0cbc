/*
 * Forwards each value emitted to this androidx Observer to one static CameraXFragment handler,
 * chosen by the kind fixed at construction, passing the fragment along with the value cast to the
 * type that handler takes.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import java.util.Map;

import vn.ai.trueid.sdk.face.LivenessState;
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment;

public final class CameraXObserver implements Observer {
    public final int kind;
    public final CameraXFragment fragment;

    public CameraXObserver(CameraXFragment cameraxfragment, int i) {
        this.kind = i;
        fragment = cameraxfragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts obj without checking, so a value of the wrong type for this kind throws
        // ClassCastException, while a null passes through any cast.
        switch (kind) {
            case 0:
                CameraXFragment.onLivenessStateChanged(fragment, (LivenessState) obj);
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                CameraXFragment.onFlagChanged(fragment, bool);
                return;
            case 2:
                Boolean bool2 = (Boolean) obj;
                CameraXFragment.onFlagUpdated(fragment, bool2);
                return;
            case 3:
                Boolean bool3 = (Boolean) obj;
                CameraXFragment.onFlagToggled(fragment, bool3);
                return;
            case 4:
                String str = (String) obj;
                CameraXFragment.onTextUpdated(fragment, str);
                return;
            case 5:
                Map map = (Map) obj;
                CameraXFragment.onMapChanged(fragment, map);
                return;
            // Any kind other than 0 to 5 lands here and is treated as a String.
            default:
                CameraXFragment.onTextChanged(fragment, (String) obj);
                return;
        }
    }
}
