/*
 * Face-scan steps in a fixed declaration order, each with a readable label returned by
 * getTextValue.
 */
package vn.ai.trueid.sdk.face;

public enum ScanStep {
    STEP_LUMINOSITY("Luminosity"),
    /**
     * valueOf needs STEP_N0_SMILE spelled with the digit zero; the label text differs from the
     * constant name.
     */
    STEP_N0_SMILE("No Smile"),
    STEP_HEAD_FRONTAL("Head Stay Frontal"),
    STEP_FIRST_CHECK("First Check"),
    STEP_BLINK("Blink"),
    STEP_ZOOM_IN("Zoom in"),
    STEP_ZOOM_OUT("Zoom out");

    private final String textValue;

    ScanStep(String textValue) {
        this.textValue = textValue;
    }

    public final String getTextValue() {
        return textValue;
    }
}
