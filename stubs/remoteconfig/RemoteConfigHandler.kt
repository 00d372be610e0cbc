/*
 * Stands in for the marketing SDK's remote-config handler (not served): the instance whose
 * configuration it loads from disk and syncs; remoteconfig.log.RemoteConfigLogMessage names it.
 */
package remoteconfig

import core.model.SdkInstance

class RemoteConfigHandler(val sdkInstance: SdkInstance)
