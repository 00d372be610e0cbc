/*
 * What a PassCodeDialog's action button runs for a payment: cancelling the passcode step.
 */
package payment

fun interface PaymentProcessor {
    fun onCancel()
}
