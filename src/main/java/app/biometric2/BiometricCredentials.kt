/*
 * Holds the phone number and PIN that biometric login encrypts and restores.
 */
package app.biometric2

data class BiometricCredentials(

    val phoneNumber: String,

    val pin: String
) {
    override fun toString(): String = "BiometricAuth(phoneNumber=$phoneNumber, pin=$pin)"
}
