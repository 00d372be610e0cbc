/*
 * The per-instance API manager of the SDK core: the SdkInstance it calls the server for, the
 * request interceptor handlers (by handler name) and the kind it was built for.
 */
package messaging.render

import core.model.SdkInstance

class ApiManager(val sdkInstance: SdkInstance, val interceptorHandlers: Map<String, Any?>, val kind: Int)
