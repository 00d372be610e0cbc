/*
 * Stands in for the engine embedding's platform channel (not served): it holds the method channel
 * ("flutter/platform") that platform messages such as SystemChrome.systemUIChange are sent on.
 * Written from the caller DeferredRunnable (kind 3).
 */
package io.flutter.embedding.engine.systemchannels

class PlatformChannel(@JvmField val channel: Any?)
