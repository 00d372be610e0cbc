/*
 * Stands in for an ML Kit common component (ML Kit internals, not served) that the registrar
 * ComponentCreator builds by this name and hands to remote-model registrations through a provider.
 */
package matchers

class StringArrayMatcher(private val kind: Int)
