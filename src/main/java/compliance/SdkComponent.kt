/*
 * The per-instance core component holder; SdkComponentProvider keeps one per app id, built from
 * the first SdkInstance seen with that id.
 */
package compliance

import core.model.SdkInstance

class SdkComponent(val sdkInstance: SdkInstance)
