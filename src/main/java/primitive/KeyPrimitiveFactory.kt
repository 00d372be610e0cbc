/*
 * A factory of one primitive from a key proto: Tink's PrimitiveFactory over any primitive.
 */
package primitive

typealias KeyPrimitiveFactory = com.google.crypto.tink.internal.PrimitiveFactory<Any, com.google.protobuf.MessageLite>
