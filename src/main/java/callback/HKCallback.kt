/*
 * The marketing SDK's lazy log text: a no-argument function that a logger invokes only when it
 * writes the line.
 */
package callback

interface HKCallback : () -> Any
