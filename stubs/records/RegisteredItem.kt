/*
 * Stands in for an outside library's registered item (not served): what a registry keeps, under the
 * key its resolver computes. Written from the caller TaskDispatcher.
 */
package records

interface RegisteredItem
