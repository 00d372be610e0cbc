/*
 * Returns the remoteLogToJson() log prefix when invoked; every caseIndex gives the same text, and
 * the owner is held with the callback.
 */
package app.apilog

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import app.match.DoubleArrayMatcher

class PayloadBuilderLogSupplier(
    val owner: DoubleArrayMatcher,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core__PayloadBuilder remoteLogToJson() : "
        else -> "Core__PayloadBuilder remoteLogToJson() : "
    }
}
