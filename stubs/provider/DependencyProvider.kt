/*
 * Stands in for a dependency-injection provider (outside code, not served): gives one instance.
 */
package provider

fun interface DependencyProvider { fun get(): Any? }
