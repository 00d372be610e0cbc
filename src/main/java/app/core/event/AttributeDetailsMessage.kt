/*
 * The details a user-attribute log line carries (kind 1: the unique id being set, 2: an attribute).
 */
package app.core.event

import core.model.UserAttribute

class AttributeDetailsMessage(private val attribute: UserAttribute, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "attribute: ${attribute.name} = ${attribute.value}"
}
