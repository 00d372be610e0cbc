/*
 * Stands in for the JSON format's name-index helpers (internals of kotlinx.serialization.json, written
 * from its caller LogMessageSwitch): the naming strategy that applies to a class descriptor, and adding
 * one more accepted name for a property, which may not already name another property.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package jsonnames

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

fun resolveNamingStrategy(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
    if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

fun putNameIndex(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
    val existing = map[name]
    if (existing != null && existing != index) {
        throw SerializationException(
            "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property " +
                descriptor.getElementName(existing)
        )
    }
    map[name] = index
}
