/*
 * Stands in for Firebase's component runtime types (firebase-components, not served to this build): the
 * container a component is built from (one instance, a deferred provider, or every registered instance
 * of a type) and the factory that builds it. Written from the caller ComponentCreator.
 */
package com.google.firebase.components

import com.google.firebase.inject.Provider

interface ComponentContainer {
    fun <T> get(type: Class<T>): T
    fun <T> getProvider(type: Class<T>): Provider<T>
    fun <T> setOf(type: Class<T>): Set<T>
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
