/*
 * The cipher algorithm and the direction (encrypt or decrypt) that CipherParams carries.
 */
package crypto

enum class CryptographyAlgorithm { AES, RSA }

enum class CryptographyType { ENCRYPT, DECRYPT }
