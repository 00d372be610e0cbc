/*
 * Stands in for the engine's shared-preferences plugin list codec (not served): a string list
 * written to and read back from one preference value, and the object stream that reads it back
 * and accepts only list and string classes.
 */
package prefs

import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

interface StringListCodec {
    fun serializeList(list: List<*>?): String
    fun deserializeList(string: String?): List<*>?
}

class ListObjectInputStream(input: InputStream, val kind: Int) : ObjectInputStream(input) {
    override fun resolveClass(description: ObjectStreamClass): Class<*> {
        if (description.name !in setOf("java.util.ArrayList", "java.lang.String", "java.util.Arrays\$ArrayList", "java.util.Collections\$EmptyList"))
            throw InvalidClassException("Unauthorized deserialization attempt", description.name)
        return super.resolveClass(description)
    }
}
