/*
 * Carries one required bank short name, serialized under its property name.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class DetailsRequestLinkBank (

    var bankShortName: String

)
