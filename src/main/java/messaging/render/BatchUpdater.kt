/*
 * The per-instance logout and push-action handler: holds the SdkInstance it acts for and the kind
 * of job it was built for.
 */
package messaging.render

import core.model.SdkInstance

class BatchUpdater(val sdkInstance: SdkInstance, val kind: Int)
