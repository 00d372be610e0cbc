/*
 * Response root: the "template" key becomes a TemplateModel that holds all the nested sections.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TemplateResponseModel {
    @SerializedName("template")
    var template: TemplateModel = TemplateModel()
}
