/*
 * Handles one entry of a keyed map for the key kind it is given (DispatchTask case 17 runs it per
 * entry).
 */
package app.processor

fun interface EntryProcessor { fun processEntry(key: Any, entry: Map.Entry<*, *>) }
