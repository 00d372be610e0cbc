/*
 * Stands in for the eKYC SDK's feature configuration (HyperSnap, not served): per-brand overrides
 * that turn a feature on or off, made with a builder.
 */
package co.belrabex.hypersnapsdk.data.models

class FeatureConfig(val id: String = "", val enabled: Boolean = false, val overrides: List<Override> = emptyList()) {
    class Override(val brand: String, val enable: Boolean) {
        class OverrideBuilder {
            private var brand = ""
            private var enable = false
            fun brand(brand: String): OverrideBuilder { this.brand = brand; return this }
            fun enable(enable: Boolean): OverrideBuilder { this.enable = enable; return this }
            fun build(): Override = Override(brand, enable)
        }

        companion object {
            @JvmStatic fun builder(): OverrideBuilder = OverrideBuilder()
        }
    }
}
