/*
 * The per-instance helper that the compliance calls (clear data, enable or disable data tracking
 * and the SDK) and the push campaign checks run on: it holds the SdkInstance they act for and the
 * kind of role it was built for.
 */
package compliance

import core.model.SdkInstance

class ApplicationLifecycleHandler(val sdkInstance: SdkInstance, val kind: Int)
