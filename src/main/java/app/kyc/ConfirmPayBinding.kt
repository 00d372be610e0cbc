/*
 * The field a KycFragment selection dialog was opened for: it picks the dialog's title and the
 * field the picked value is written to (RESIDENT_INFORMATION only explains the term).
 */
package app.kyc

enum class ConfirmPayBinding { OCCUPATION, POSITION, RESIDENT, RESIDENT_INFORMATION }
