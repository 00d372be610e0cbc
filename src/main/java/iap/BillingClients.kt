/*
 * The social SDK's purchase-history query over the app's billing library, reached only by reflection
 * (the billing library is the app's, not the SDK's): the billing library generations, the product types,
 * the two client wrappers (the legacy one whose query takes the type string, and the one whose query
 * takes a parameters object built through the library's builder), the reflective call helper, and the
 * task that logs the history once a query has answered. The queries themselves run as TaskRunnable
 * kinds 21 to 23.
 */
package iap

import android.content.Context
import app.tasks2.TaskRunnable
import billing.BillingReflection
import billing.PurchaseLogger
import java.lang.reflect.Method

enum class BillingClientVersion { V2_V4, V5_V7 }

enum class ProductType(val type: String) { INAPP("inapp"), SUBS("subs") }

interface BillingClientWrapper {
    /** Queries the history of productType; onDone runs once the library answered. */
    fun queryPurchaseHistory(productType: ProductType, onDone: Runnable)
}

/** The history answered for each product type, newest answer last. */
object PurchaseHistory {
    val purchases = HashMap<ProductType, List<String>>()
}

class LegacyBillingClientWrapper(
    val billingClient: Any?, val clientClass: Class<*>, val listenerClass: Class<*>, val queryMethod: Method
) : BillingClientWrapper {
    override fun queryPurchaseHistory(productType: ProductType, onDone: Runnable) =
        TaskRunnable(this, productType, onDone, 22).run()
}

class ParamsBillingClientWrapper(
    val billingClient: Any?, val clientClass: Class<*>, val listenerClass: Class<*>, val queryMethod: Method,
    val paramsClass: Class<*>, val builderClass: Class<*>, val newBuilderMethod: Method,
    val setProductTypeMethod: Method, val buildMethod: Method
) : BillingClientWrapper {
    override fun queryPurchaseHistory(productType: ProductType, onDone: Runnable) =
        TaskRunnable(this, productType, onDone, 23).run()
}

object ReflectionUtils {
    /** Calls method on target (null for a static method) when target is one of clazz's; null otherwise or on failure. */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? =
        if (target != null && !clazz.isInstance(target)) null
        else try { method.invoke(target, *args) } catch (e: ReflectiveOperationException) { null }
}

/** Logs the answered history: kind 1 the subscriptions, otherwise the in-app purchases. */
class PurchaseHistoryTask(val version: BillingClientVersion, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        val type = if (kind == 1) ProductType.SUBS else ProductType.INAPP
        val purchases = PurchaseHistory.purchases[type] ?: BillingReflection.getPurchasesOfType(context, PurchaseLogger.billingClient, type.type)
        PurchaseLogger.logPurchases(context, purchases, kind == 1)
    }
}
