/*
 * The billing library's history listener, implemented by a dynamic proxy for the parameters-object
 * client (kind 2): args holds the product type and the Runnable to run once the history is kept.
 */
package reflectproxy

import billingproxy.PurchaseRecords
import iap.ProductType
import iap.PurchaseHistory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class MethodProxyHandler(val wrapper: Any, val args: Array<Any?>, val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, callArgs: Array<out Any?>?): Any? {
        if (method.name == "onPurchaseHistoryResponse") {
            PurchaseHistory.purchases[args[0] as ProductType] = PurchaseRecords.originalJson(callArgs?.getOrNull(1))
            (args[1] as Runnable).run()
        }
        return null
    }
}
