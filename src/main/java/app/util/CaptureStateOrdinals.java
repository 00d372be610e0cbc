/*
 * Lookup table indexed by FlashState ordinals that gives READY the value 1, NONE 2 and FIRED 3, leaving
 * every other slot at 0. The static block fills it once, when the class is first initialised.
 */
package app.util;

import androidx.camera.core.impl.CameraCaptureMetaData.FlashState;

public abstract class CaptureStateOrdinals {
    // Maps enum ordinals to switch case labels; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$androidx$camera$core$impl$t_2 = new int[FlashState.values().length];

    static {
        try {
            $SwitchMap$androidx$camera$core$impl$t_2[FlashState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$t_2[FlashState.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$t_2[FlashState.FIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
