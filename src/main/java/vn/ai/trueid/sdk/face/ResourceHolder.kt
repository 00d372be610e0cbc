/*
 * Holds the StringResolver used to look up text.
 */
package vn.ai.trueid.sdk.face

internal class ResourceHolder(val resourcesProvider: StringResolver)
