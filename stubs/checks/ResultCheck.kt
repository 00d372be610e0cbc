/*
 * Stands in for the camera library's capture-result checks (outside code, not served): kind 14
 * accepts any result, the check used when only a result's arrival is waited for.
 */
package checks

import java.util.function.Predicate

class ResultCheck(private val kind: Int) : Predicate<Any?> {
    override fun test(result: Any?) = kind == 14 || result != null
}
