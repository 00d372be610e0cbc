/*
 * The KYC confirm-photo dialog as its dismiss listener sees it: something that can be dismissed.
 */
package app.dialog

interface ConfirmPhotoDialog { fun dismiss() }
