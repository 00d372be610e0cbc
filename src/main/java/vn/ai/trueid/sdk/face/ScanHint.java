/*
 * Nine constants naming face position and condition cases; ordinals follow declaration order, with
 * WITHIN at 0.
 */
package vn.ai.trueid.sdk.face;

public enum ScanHint {
    WITHIN,
    MOVE_CLOSER,
    MOVE_AWAY,
    FRAME_YOUR_FACE_IN_OVAL,
    FACE_NOT_ALIGN,
    NO_SMILE,
    LUMINOSITY,
    NO_FACE,
    EYES_CLOSED
}
