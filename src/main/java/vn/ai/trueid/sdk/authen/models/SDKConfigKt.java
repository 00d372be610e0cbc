/*
 * Private default colors as #RRGGBB hex strings; the primary and second colors share one value.
 */
package vn.ai.trueid.sdk.authen.models;

public final class SDKConfigKt {
    private static final String BACKGROUND_COLOR = "#FFFFFF";

    private static final String CLOSE_COLOR = "#000000";

    private static final String ERROR_COLOR = "#FF0000";

    private static final String PRIMARY_COLOR = "#1780DE";

    private static final String SECOND_COLOR = "#1780DE";

    private static final String TEXT_COLOR = "#000000";
}
