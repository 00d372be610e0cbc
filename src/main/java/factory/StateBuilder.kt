/*
 * Builds one state object from the providers it was given.
 */
package factory

fun interface StateBuilder { fun buildState(): Any }
