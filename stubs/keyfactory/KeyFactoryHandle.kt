/*
 * Stands in for the key-type manager's key factory (Tink's, whose 1.15 release has no such public
 * type): validates a key format and makes a new key proto from it. Written from the caller
 * PrimitiveKeyManager.
 */
package keyfactory

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite

abstract class KeyFactoryHandle(val keyFormatClass: Class<*>) {
    abstract fun parseKeyFormat(byteString: ByteString): MessageLite
    abstract fun validateKeyFormat(keyFormat: MessageLite)
    abstract fun createKey(keyFormat: MessageLite): MessageLite
}
