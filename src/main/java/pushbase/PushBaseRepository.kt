/*
 * The push module's repository of one SDK instance (its log lines name it; no member is called yet).
 */
package pushbase

import core.model.SdkInstance

class PushBaseRepository(val sdkInstance: SdkInstance)
