/*
 * The per-instance push payload parser and in-app-from-push controller: holds the SdkInstance it
 * works for and the kind of job it was built for.
 */
package app.trigger.log

import core.model.SdkInstance

class Evaluator(val sdkInstance: SdkInstance, val kind: Int)
