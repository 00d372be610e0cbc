/*
 * The RSA key pair of an SDK screen (BaseBellaNoFragment makes a new one in every onCreate): the
 * cipher and the two keys. getKey gives the private key, PKCS#8 encoded in Base64, which is stored
 * with the biometric token.
 */
package app.security

import android.util.Base64
import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.Cipher

class RsaKeyPair(val kind: Int, val initialized: Boolean) {
    var cipher: Cipher? = null
    var publicKey: PublicKey? = null
    var privateKey: PrivateKey? = null

    fun getKey(): String = privateKey?.let { Base64.encodeToString(it.encoded, Base64.NO_WRAP) } ?: ""

    /** The public key, X.509 encoded in Base64: what a biometric registration sends to the server. */
    fun getPublicKey(): String = publicKey?.let { Base64.encodeToString(it.encoded, Base64.NO_WRAP) } ?: ""

    /**
     * The biometric token encrypted with the stored private key (PKCS#8 in Base64, as getKey gives
     * it), RSA/ECB/PKCS1Padding, in Base64: what proves the device when biometrics are switched off.
     */
    fun encryptPair(token: String, privateKey: String): String {
        val key = java.security.KeyFactory.getInstance("RSA").generatePrivate(java.security.spec.PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)))
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.encodeToString(rsa.doFinal(token.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
