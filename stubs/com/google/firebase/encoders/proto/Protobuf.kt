/*
 * Stands in for Firebase's protobuf field annotation (firebase-encoders-proto, not on Maven
 * Central): the field's tag number.
 */
package com.google.firebase.encoders.proto

@Retention(AnnotationRetention.RUNTIME)
annotation class Protobuf(val tag: Int)
