/*
 * Stands in for a key-type manager's primitive factory (Tink's, whose public 1.15 API keeps the
 * primitive class private to its package): the primitive class it makes and how it makes one from
 * a key proto. Written from the caller PrimitiveKeyManager.
 */
package primitive

import com.google.protobuf.MessageLite

abstract class KeyPrimitiveFactory(val primitiveClass: Class<*>) {
    abstract fun createPrimitive(key: MessageLite): Any?
}
