/*
 * Told to show an error answered by the server (the OTP view's owner shows it under the field).
 */
package listener

import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

interface ErrorDisplayListener {
    fun showErrorMessage(error: BaseErrorModel)
}
