/*
 * Hands out the wallet backend's Retrofit services. One Retrofit (Gson converter) runs on an
 * OkHttp client whose interceptors are ApiInterceptor(0) (signing and SDK headers from SdkState)
 * and ApiInterceptor(1) (tracing). The base URL is FeatureFlags' URL for the selected environment;
 * when it changes, the client and the services are built anew.
 */
package app.http.logging

import api.AccountApi
import api.BillApi
import api.CardManagerApi
import api.KycApi
import api.PassCodeApi
import api.PaymentApi
import api.TransferApi
import api.WalletTopupApi
import android.os.Handler
import android.os.Looper
import app.cache.FeatureFlags
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceLocator {
    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String = ""
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic
    fun getBaseUrl(): String = FeatureFlags.baseUrl()

    @JvmStatic
    fun getEnvSuffix(): String = FeatureFlags.environment.name

    /** The service of the given interface on the current base URL. */
    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>): T {
        val baseUrl = getBaseUrl()
        if (retrofit == null || baseUrl != retrofitBaseUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor(ApiInterceptor(0))
                .addInterceptor(ApiInterceptor(1))
                .build()
            // Retrofit needs a base URL ending in "/"; some paths are relative to the host root.
            retrofit = Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach callers on the main thread, as Retrofit does on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
            retrofitBaseUrl = baseUrl
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit!!.create(service) as Any } as T
    }

    @JvmStatic fun getAccountService(): AccountApi = create(AccountApi::class.java)
    @JvmStatic fun getKycService(): KycApi = create(KycApi::class.java)
    @JvmStatic fun getLinkBankService(): CardManagerApi = create(CardManagerApi::class.java)
    @JvmStatic fun getPaymentService(): PaymentApi = create(PaymentApi::class.java)
    @JvmStatic fun getTransactionService(): TransferApi = create(TransferApi::class.java)

    val passCodeService: PassCodeApi get() = create(PassCodeApi::class.java)
    val billService: BillApi get() = create(BillApi::class.java)
    val topupService: WalletTopupApi get() = create(WalletTopupApi::class.java)
}
