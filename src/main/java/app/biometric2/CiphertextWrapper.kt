/*
 * Carries the ciphertext and its IV from BiometricKeyStore encryption, through Gson storage, to
 * decryption.
 */
package app.biometric2

/**
 * Serializable wrapper for encrypted data and IV.
 *
 * @param ciphertext Encrypted ciphertext byte array.
 * @param initializationVector AES-GCM IV byte array.
 */
data class CiphertextWrapper(

    @JvmField
    val ciphertext: ByteArray,

    @JvmField
    val initializationVector: ByteArray
) {
    /**
     * Compares array contents, since the data class default would compare the arrays by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CiphertextWrapper

        if (!ciphertext.contentEquals(other.ciphertext)) return false
        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    /**
     * Built from array contents so that equal wrappers hash alike, matching equals.
     */
    override fun hashCode(): Int {
        var result = ciphertext.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }
}
