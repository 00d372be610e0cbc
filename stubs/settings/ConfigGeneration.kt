/*
 * Stands in for the engine embedding's settings channel pieces (not served): one sent configuration,
 * numbered by its generation, held in a queue until the framework acknowledges it. Written from the
 * caller TaskDispatcher.
 */
package settings

class ConfigGeneration(@JvmField val generation: Int)
