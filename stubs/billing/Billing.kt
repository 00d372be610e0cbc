/*
 * Stands in for the social SDK's in-app purchase auto-logging (outside code, not rebuilt). The
 * billing service is not part of this build, so no billing client is ever bound: every purchase
 * list is empty (nothing paid) and nothing is logged. The reflection helpers do what their names
 * say. Written from the caller ActionTask.
 */
package billing

import android.content.Context
import java.lang.reflect.Method
import org.json.JSONObject

object BillingReflection {
    val INSTANCE get() = this

    fun loadClass(context: Context, name: String): Class<*>? =
        try { context.classLoader.loadClass(name) } catch (e: ClassNotFoundException) { null }

    fun findMethod(type: Class<*>, name: String): Method? = type.methods.firstOrNull { it.name == name }

    fun getPurchaseHistory(context: Context, billingClient: Any?): ArrayList<String> = getPurchasesOfType(context, billingClient, "inapp")

    /** Purchases of one type ("inapp" or "subs") that the bound client reports; none without a client. */
    fun getPurchasesOfType(context: Context, billingClient: Any?, type: String): ArrayList<String> = ArrayList()

    /** Keeps the purchases whose JSON holds a product id and a purchase token. */
    fun filterValid(purchases: List<String>): ArrayList<String> = purchases.filterTo(ArrayList()) {
        try { JSONObject(it).let { json -> json.has("productId") && json.has("purchaseToken") } } catch (e: Exception) { false }
    }

    @JvmStatic
    fun getInAppPurchases(context: Context, billingClient: Any?): ArrayList<String> =
        filterValid(getPurchasesOfType(context, billingClient, "inapp"))
}

object PurchaseLogger {
    /** The bound billing service; null, since no billing service is part of this build. */
    @JvmStatic var billingClient: Any? = null
    @JvmField val logged = ArrayList<String>()

    @JvmStatic
    fun logPurchases(context: Context, purchases: List<*>?, subscription: Boolean) {
        purchases?.forEach { logged.add((if (subscription) "subs:" else "inapp:") + it) }
    }
}

object PurchaseTracker {
    @JvmStatic var started = false

    @JvmStatic fun start() { started = true }
}

/** Parses the restrictive-parameter rules of the app settings into the rule registry. */
object ConfigParser {
    @JvmStatic
    fun parse(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            filters.RuleRegistry.rules().add(key to json.optJSONObject(key))
        }
    }
}
