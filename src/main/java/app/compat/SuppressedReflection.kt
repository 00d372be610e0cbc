/*
 * Throwable.addSuppressed looked up by reflection, or null where the runtime lacks it.
 */
package app.compat

import java.lang.reflect.Method

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
}
