/*
 * The link-bank job's first step through the SDK's own card-manager screen: CardManagerActivity with
 * linkBank=true opens LinkBankFragment2, which asks the stand-in wallet server for the banks that can
 * be linked and lists every one of them.
 * Pending: the screen opens the SDK's encrypted prefs (AppDataCache.getPrefs), which need Tink's Android
 * integration (com.google.crypto.tink.integration.android.AndroidKeysetManager, artifact tink-android, not
 * in ~/.m2; the pom has the JVM tink jar only). With it on the class path this test moves to src/test/java.
 */
package app.bank.link

import android.content.Intent
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.robolectric.RuntimeEnvironment
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity

/** The device's AndroidKeyStore (absent under Robolectric), in memory: the SDK's encrypted prefs key lives there. */
class MemoryKeyStore : KeyStoreSpi() {
    companion object { val keys = HashMap<String, Key>() }
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String?): Certificate? = null
    override fun engineGetCreationDate(alias: String?) = Date()
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
    override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String?) = false
    override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
}

class MemoryAesKeyGenerator : KeyGeneratorSpi() {
    private var alias = ""
    private var size = 256
    override fun engineInit(random: SecureRandom?) {}
    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        val spec = params as KeyGenParameterSpec
        alias = spec.keystoreAlias
        if (spec.keySize > 0) size = spec.keySize
    }
    override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
    override fun engineGenerateKey(): SecretKey =
        SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { MemoryKeyStore.keys[alias] = it }
}

@RunWith(RobolectricTestRunner::class)
class LinkBankListTest {
    private lateinit var server: WalletServer

    @Before
    fun start() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "in-memory") {
            init { put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name); put("KeyGenerator.AES", MemoryAesKeyGenerator::class.java.name) }
        })
        // Retrofit answers on its own threads; LiveData takes them as if posted on the main thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        server = WalletServer(0).start()
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.phoneNumber = "0901000002"
        SdkState.cachedUserAgent = "token-0901000002"
        SdkState.clientName = "BELLANO"
    }

    @After
    fun stop() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.phoneNumber = ""
        SdkState.cachedUserAgent = ""
        SdkState.clientName = ""
    }

    @Test
    fun bankListShowsTheServersBanks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManagerActivity::class.java)
            .putExtra("linkBank", true).putExtra("isFollowWithdraw", false)
        val activity = Robolectric.buildActivity(CardManagerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flBaseSingle) as LinkBankFragment2
        val end = System.currentTimeMillis() + 10_000
        while (fragment.cardList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("HDB", "BIDV", "VCB", "TCB", "ACB"), fragment.cardList.map { it.bankId })
        val shown = fragment.adapterInternationalCard.itemCount + fragment.adapterLocalCardNapas.itemCount + fragment.adapterLocalCardDirect.itemCount
        assertEquals(5, shown)
    }
}
