/*
 * Stands in for an outside callback interface merged into app.inapp2.InAppParser (only its one
 * method is known from the implementer): told of a wallet API error.
 */
package Zf

import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

fun interface a_2 {
    fun A(error: BaseErrorModel)
}
