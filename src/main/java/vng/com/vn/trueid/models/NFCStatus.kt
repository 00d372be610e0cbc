/*
 * Outcome of the chip read as the server reports it; parseNfcInfo stores the state in
 * SessionState.nfcStatus and VerificationResult carries it.
 */
package vng.com.vn.trueid.models

enum class NFCStatus(val state: Int) {
    IGNORED(0),
    SUCCESS(1),
    DECRYPTION_FAILED(2),
    FAKE_DETECTED(3)
}
