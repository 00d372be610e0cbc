/*
 * The billing library's history listener, implemented by a dynamic proxy for the legacy client: its
 * answer (a result and the history records) is kept under the product type, then onDone runs.
 */
package billingproxy

import iap.LegacyBillingClientWrapper
import iap.ProductType
import iap.PurchaseHistory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class PurchaseHistoryProxyHandler(
    val wrapper: LegacyBillingClientWrapper, val productType: ProductType, val onDone: Runnable
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.name == "onPurchaseHistoryResponse") {
            PurchaseHistory.purchases[productType] = PurchaseRecords.originalJson(args?.getOrNull(1))
            onDone.run()
        }
        return null
    }
}

/** The original JSON of each purchase history record the billing library handed over. */
object PurchaseRecords {
    @JvmStatic
    fun originalJson(records: Any?): List<String> = (records as? List<*>).orEmpty().mapNotNull { record ->
        record?.javaClass?.methods?.firstOrNull { it.name == "getOriginalJson" && it.parameterCount == 0 }
            ?.let { it.invoke(record) as? String }
    }
}
