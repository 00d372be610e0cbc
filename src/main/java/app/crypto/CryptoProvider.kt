/*
 * Makes a cipher for a transformation name.
 */
package app.crypto

interface CryptoProvider {
    fun createCipher(name: String): Any
}
