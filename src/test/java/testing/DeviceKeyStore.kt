/*
 * Test-side stand-in for the device's AndroidKeyStore (absent under Robolectric), in memory: the SDK's
 * encrypted prefs keep their master key there. install() registers it once per JVM and gives the
 * device an ANDROID_ID, which Robolectric's settings start without.
 */
package testing

import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import org.robolectric.RuntimeEnvironment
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

/**
 * A keystore engine that keeps keys only, in the companion map, so every KeyStore instance in the
 * JVM sees the same entries; certificates are never kept and load and store do nothing.
 */
class MemoryKeyStore : KeyStoreSpi() {
    /**
     * MemoryAesKeyGenerator also writes here, each generated key under its alias; a later key with
     * the same alias replaces the earlier one.
     */
    companion object { val keys = HashMap<String, Key>() }
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String?): Certificate? = null
    /**
     * The creation date is the time of the query, not of storing.
     */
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

/**
 * Generates random AES keys and files each one in MemoryKeyStore, so a key made through the
 * generator can later be loaded by alias from the keystore.
 */
class MemoryAesKeyGenerator : KeyGeneratorSpi() {
    private var alias = ""
    private var size = 256
    override fun engineInit(random: SecureRandom?) {}
    /**
     * Any spec other than KeyGenParameterSpec fails the cast with ClassCastException; a key size
     * of 0 or less keeps the default, and size is in bits, so 256 gives 32 random bytes.
     */
    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        val spec = params as KeyGenParameterSpec
        alias = spec.keystoreAlias
        if (spec.keySize > 0) size = spec.keySize
    }
    override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
    override fun engineGenerateKey(): SecretKey =
        SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { MemoryKeyStore.keys[alias] = it }
}


object DeviceKeyStore {
    fun install() {
        // The null check adds the provider once per JVM however often install() runs; addProvider
        // puts it last in the preference order.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "in-memory") {
            init { put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name); put("KeyGenerator.AES", MemoryAesKeyGenerator::class.java.name) }
        })
        // ANDROID_ID, unlike the provider, is written on every call.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }
}
