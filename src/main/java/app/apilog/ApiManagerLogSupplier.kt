/*
 * Acts as a zero-argument lambda and callback that returns a fixed log-message prefix for one
 * ApiManager operation, chosen by the caseIndex given at construction.
 */
package app.apilog

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import messaging.render.ApiManager

class ApiManagerLogSupplier(
    val owner: ApiManager,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Any index outside 0 to 8, such as -1 or 9, falls back to the deviceAdd() prefix, the same
     * text as case 3.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_ApiManager authorizeDevice() : "
        1 -> "Core_ApiManager configApi() : "
        2 -> "Core_ApiManager deleteUser() : "
        3 -> "Core_ApiManager deviceAdd() : "
        4 -> "Core_ApiManager fetchAuthorities(): "
        5 -> "Core_ApiManager reportAdd(): "
        6 -> "Core_ApiManager reportAdd(): "
        7 -> "Core_ApiManager reportAdd() : "
        8 -> "Core_ApiManager sendLog() : "
        else -> "Core_ApiManager deviceAdd() : "
    }
}
