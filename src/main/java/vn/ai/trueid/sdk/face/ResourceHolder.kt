/*
 * Holds the StringResolver used to look up text.
 */
package vn.ai.trueid.sdk.face

class ResourceHolder(val resourcesProvider: StringResolver)
