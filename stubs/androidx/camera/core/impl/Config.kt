/*
 * Stand-in for CameraX's configuration options (androidx.camera:camera-core, not served on Maven
 * Central): an option id with its value type, a read-only bundle of options, the mutable bundle a
 * builder fills, a config that hands out its bundle, the target options every use case carries,
 * and a device's quirks looked up by class. Written from the caller PlatformAdapter.
 */
package androidx.camera.core.impl

interface Config {
    class Option<T>(@JvmField val id: String, @JvmField val valueClass: Class<*>)

    /** The value of [option]; throws IllegalArgumentException when it is not set. */
    fun retrieveOption(option: Option<*>): Any?
    fun containsOption(option: Option<*>): Boolean
}

open class OptionsBundle protected constructor(@JvmField protected val options: LinkedHashMap<Config.Option<*>, Any?>) : Config {
    override fun retrieveOption(option: Config.Option<*>): Any? {
        if (!options.containsKey(option)) throw IllegalArgumentException("Option does not exist: " + option.id)
        return options[option]
    }

    override fun containsOption(option: Config.Option<*>): Boolean = options.containsKey(option)

    companion object {
        /** A read-only copy of [config]'s options. */
        @JvmStatic fun from(config: Config): OptionsBundle =
            OptionsBundle(LinkedHashMap((config as OptionsBundle).options))
    }
}

class MutableOptionsBundle private constructor() : OptionsBundle(LinkedHashMap()) {
    fun <T> insertOption(option: Config.Option<T>, value: T) { options[option] = value }

    companion object {
        @JvmStatic fun create(): MutableOptionsBundle = MutableOptionsBundle()
    }
}

interface ReadableConfig {
    fun getConfig(): Config
}

object TargetConfig {
    @JvmField val OPTION_TARGET_CLASS = Config.Option<Class<*>>("camerax.core.target.class", Class::class.java)
    @JvmField val OPTION_TARGET_NAME = Config.Option<String>("camerax.core.target.name", String::class.java)
}

interface Quirk

class Quirks(private val quirks: List<Quirk>) {
    /** The first quirk of [quirkClass], or null when the device has none. */
    fun <T : Quirk> get(quirkClass: Class<T>): T? = quirks.firstOrNull { quirkClass.isInstance(it) }?.let { quirkClass.cast(it) }
}
