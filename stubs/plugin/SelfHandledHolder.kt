/*
 * Stands in for the marketing SDK plugin's pending self-handled in-app request (not served): the engine
 * channel result it answers (an error when the in-apps cannot be read).
 */
package plugin

import io.flutter.plugin.common.MethodChannel

class SelfHandledHolder(val logger: MethodChannel.Result)
