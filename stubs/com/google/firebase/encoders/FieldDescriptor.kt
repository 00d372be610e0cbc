/*
 * Stands in for Firebase's encoder field descriptor (firebase-encoders, not on Maven Central): a
 * field's name and the annotations (such as its protobuf tag) that tell an encoder how to write it.
 */
package com.google.firebase.encoders

class FieldDescriptor private constructor(val name: String, val properties: Map<Class<out Annotation>, Annotation>) {
    class Builder(private val name: String) {
        private val properties = LinkedHashMap<Class<out Annotation>, Annotation>()
        fun withProperty(property: Annotation): Builder { properties[property.annotationClass.java] = property; return this }
        fun build(): FieldDescriptor = FieldDescriptor(name, LinkedHashMap(properties))
    }

    fun <T : Annotation> getProperty(type: Class<T>): T? = type.cast(properties[type])

    companion object {
        @JvmStatic fun builder(name: String): Builder = Builder(name)
        @JvmStatic fun of(name: String): FieldDescriptor = Builder(name).build()
    }
}
