/*
 * One registered component of the set PlatformAdapter's kind 0 is built from: its key and value.
 * RegistryKey is the key class that ComponentCreator's entry is stored under in that map.
 */
package app.bridge

class RegistryEntry(@JvmField val key: Any?, @JvmField val value: Any?)

class RegistryKey
