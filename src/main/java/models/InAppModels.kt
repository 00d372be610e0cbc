/*
 * The in-app template model that the template parser (app.inapp2.InAppParser) builds from a
 * campaign's JSON: the campaign payloads, containers, widgets and the plain style values.
 */
package models

import app.action2.Action
import campaign.CampaignContext
import enums.HorizontalAlignment
import enums.InAppType
import enums.TemplateAlignment
import enums.ViewType
import enums.WidgetType
import org.json.JSONObject
import styles.FocusNavigation
import styles.Style
import types.InAppPosition

/** A colour as parsed from {"r","g","b","a"}: alpha 0..1, the channels 0..255. */
data class Color(val alpha: Float, val red: Int, val green: Int, val blue: Int)

data class FontStyle(val fontName: String, val size: Float, val color: Color)

data class Margin(val left: Double, val right: Double, val top: Double, val bottom: Double)

/** A background colour and/or image URL. */
data class Background(val color: Color?, val imageUrl: String?)

data class Border(val color: Color?, val radius: Double, val width: Double)

/** Entry and exit animation resources; -1 where none. */
data class Animation(val entry: Int, val exit: Int)

/** A screen orientation a campaign supports. */
enum class ScreenOrientation { PORTRAIT, LANDSCAPE, ALL }

/** One entry of a container: a [Widget] or a nested [Container], told apart by [type]. */
data class WidgetItem(val type: ViewType, val widget: Any)

data class Container(
    val id: Int, val style: Style, val position: HorizontalAlignment, val isPrimaryContainer: Boolean,
    val widgets: ArrayList<WidgetItem>
)

/** A widget: its id and type, its component (content and style), its actions and TV focus links. */
data class Widget(
    val id: Int, val type: WidgetType, val component: Any, val actions: List<Action>?,
    val focusNavigation: FocusNavigation?
) {
    /** The text accessibility services read for the widget's view; none unless the template gives one. */
    var accessibility: String? = null
}

/** The fields every campaign template has; the subclasses add the template kind's own data. */
open class CampaignPayload(
    val campaignId: String, val campaignName: String, val templateType: String, val dismissInterval: Long,
    val campaignPayload: JSONObject, val campaignContext: CampaignContext, val inAppType: InAppType,
    val supportedOrientations: Set<ScreenOrientation>
) {
    constructor(template: CampaignPayload) : this(
        template.campaignId, template.campaignName, template.templateType, template.dismissInterval,
        template.campaignPayload, template.campaignContext, template.inAppType, template.supportedOrientations
    )

    override fun toString(): String =
        "CampaignPayload(campaignId='$campaignId', campaignName='$campaignName', templateType='$templateType', " +
            "dismissInterval=$dismissInterval, campaignContext=$campaignContext, inAppType=$inAppType, " +
            "supportedOrientations=$supportedOrientations)"
}

/** A native template: its primary container, alignment and (for nudges) position. */
class NativeCampaignPayload(
    template: CampaignPayload, val primaryContainer: Container, val alignment: TemplateAlignment,
    val position: InAppPosition
) : CampaignPayload(template) {
    override fun toString(): String =
        "NativeCampaignPayload(primaryContainer=$primaryContainer, alignment=$alignment, position=$position) ${super.toString()}"
}

/** A self-handled campaign: the raw payload string handed to the app. */
class SelfHandledCampaignPayload(template: CampaignPayload, val payload: String) : CampaignPayload(template) {
    override fun toString(): String = "SelfHandledCampaignPayload(payload='$payload') ${super.toString()}"
}

/** An HTML campaign: the HTML payload shown in a web view. */
class HtmlCampaignPayload(template: CampaignPayload, val payload: String) : CampaignPayload(template) {
    override fun toString(): String = "HtmlCampaignPayload(payload='$payload') ${super.toString()}"
}

/** A campaign the server answered with an error status, or one that failed to parse (code 2001). */
data class CampaignError(val campaignId: String, val message: String, val code: String, val codeNumeric: Int)

/** A parsed campaign list: the server's limit, the parsed campaigns and the failed ones. */
data class CampaignsResponse(val limit: Int, val campaigns: List<CampaignPayload>, val errors: List<CampaignError>)
