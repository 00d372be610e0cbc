/*
 * Returns local repository log text naming one attribute: index 0 for getAttributeByName, 1 for
 * getDeviceAttributeByName, and any other value for the cache-presence check.
 */
package core.diagnostics

import kotlin.jvm.internal.Lambda
import repository.LocalRepositoryImpl

class AttributeNameLogMessage(
    val target: LocalRepositoryImpl,
    val value: String,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getAttributeByName() : Attribute name: $value"
            }

            1 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getDeviceAttributeByName() : Attribute Name: $value"
            }

            else -> {
                target.javaClass
                // Index 2 and every unmatched value, negatives included, give this cache-check
                // message with the name appended.
                return "Core_LocalRepositoryImpl isAttributePresentInCache() : Checking if Attribute is present in cache: $value"
            }
        }
    }
}
