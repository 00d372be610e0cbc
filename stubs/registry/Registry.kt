/*
 * Stands in for an outside library's registry callbacks (not served): the listener told of each newly
 * registered item, and the resolver of the key an item is kept under. Written from the caller
 * TaskDispatcher.
 */
package registry

import records.RegisteredItem

fun interface RegistrationListener { fun onRegistered(item: RegisteredItem) }

fun interface KeyResolver { fun keyOf(item: RegisteredItem): Any }
