/*
 * Stands in for an outside component class (not served) that its callers only build with a kind
 * number: the ML Kit registrar ComponentCreator (kind 0, handed to remote-model registrations through a
 * provider) and RetrofitDefaults' shared default (kind 13).
 */
package matchers

class StringArrayMatcher(@JvmField val kind: Int)
