/*
 * Wraps the page_info object; the default keeps pageInfo non-null when that key is absent.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class IBFTTemplateModel {
    @SerializedName("page_info")
    var pageInfo: PageInfoModel = PageInfoModel()
}
