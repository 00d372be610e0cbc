/*
 * Stands in for an ML Kit common component (ML Kit internals, not served) that the registrar
 * ComponentCreator builds by this name, once the shared context exists.
 */
package registry

class InstanceFactory(private val kind: Int)
