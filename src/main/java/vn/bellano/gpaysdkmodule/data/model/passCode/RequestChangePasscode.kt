/*
 * Change-passcode request; authMode defaults to PASSCODE, and instances are java.io.Serializable.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class RequestChangePasscode(
    var authMode: String = "PASSCODE"
): Serializable
