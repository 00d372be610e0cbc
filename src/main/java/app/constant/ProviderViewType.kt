/*
 * How a bill provider with children is shown, as the provider's "view" field names it: its
 * children inline (EXPAND), as a separate service list (LIST), or as a dropdown on the bill input
 * (DROPDOWN).
 */
package app.constant

enum class ProviderViewType(val value: String) {
    EXPAND("EXPAND"),
    LIST("LIST"),
    DROPDOWN("DROPDOWN"),
}
