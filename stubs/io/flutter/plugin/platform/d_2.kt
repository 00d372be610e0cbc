/*
 * Stands in for the engine embedding's platform plugin (not served), under the name its caller
 * uses: it holds the platform channel (b) through which system UI changes are reported to the
 * engine side. Written from the caller DeferredRunnable (kind 3).
 */
package io.flutter.plugin.platform

import io.flutter.embedding.engine.systemchannels.PlatformChannel

class d_2(@JvmField val b: PlatformChannel)
