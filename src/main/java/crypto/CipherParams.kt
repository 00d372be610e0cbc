/*
 * Takes an algorithm, a cryptography type, an optional IV and a text as constructor arguments.
 */
package crypto

class CipherParams(
    algorithm: CryptographyAlgorithm,
    cryptographyType: CryptographyType,
    iv: ByteArray?,
    text: String
)
