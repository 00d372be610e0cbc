/*
 * Test helper: the stand-in marketing backend on a free port, with the SDK pointed at it (the setting
 * marketing.server.url), holding four campaigns: a bill reminder shown once, at app open ("Pay now" opens
 * its deep link and tracks an event, "Not now" dismisses it), a welcome shown on the wallet home screen only
 * (ranked above the reminder), a thank-you shown when a bill_paid event has an amount over 100000, and a
 * top-up help shown when topup_started is not followed by topup_done within 2 s.
 * close() stops it and clears the setting.
 */
package testing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.MarketingServer

class MarketingBackend : AutoCloseable {
    val server: MarketingServer = MarketingServer(0).start()

    init {
        System.setProperty("marketing.server.url", server.baseUrl())
        server.addCampaign(json("""{"campaign_id":"reminder","campaign_name":"Bill reminder","template_type":"POP_UP","priority":1,"frequency":{"count":1}}"""),
            payload("reminder", "Your electricity bill is due", true))
        server.addCampaign(json("""{"campaign_id":"welcome","campaign_name":"Wallet welcome","template_type":"POP_UP","priority":9,
            "display":{"screen_name":"vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity"}}"""), payload("welcome", "Welcome to your wallet", false))
        server.addCampaign(json("""{"campaign_id":"thanks","campaign_name":"Big payment","template_type":"POP_UP","priority":5,
            "trigger":{"primary_condition":{"included_filters":{"filters":[{"action_name":"bill_paid","executed":true,"attributes":
            {"filter_operator":"and","filters":[{"name":"amount","data_type":"double","operator":"greater_than","value":100000}]}}]}}}}"""),
            payload("thanks", "Thanks for your big payment", false))
        server.addCampaign(json("""{"campaign_id":"topup","campaign_name":"Top-up help","template_type":"POP_UP","priority":5,"trigger":{
            "primary_condition":{"included_filters":{"filters":[{"action_name":"topup_started","executed":true}]}},
            "secondary_condition":{"included_filters":{"action_name":"topup_done","executed":false}},"trigger_wait_time":{"wait_period":2}}}"""),
            payload("topup", "Need help with your top-up?", true))
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** A native pop-up: a title, and with [buttons] "Pay now" (deep link and a tracked event) and "Not now" (dismiss). */
    private fun payload(id: String, title: String, buttons: Boolean): JsonObject = json("""{"campaign_id":"$id","campaign_name":"$id",
        "template_type":"POP_UP","campaign_context":{"cid":"$id"},"inapp_type":"NATIVE","orientations":["portrait"],"dismiss_interval":0,
        "primary_container":{"_ref":"/containers/main"},
        "containers":{"main":{"id":1,"position":"center","style":{"_ref":"/styles/box"},"widgets":[{"type":"widget","_ref":"/widgets/title"}
            ${if (buttons) """,{"type":"widget","_ref":"/widgets/pay"},{"type":"widget","_ref":"/widgets/later"}""" else ""}]}},
        "widgets":{"title":{"type":"text","id":2,"component":{"_ref":"/components/title"}},
            "pay":{"type":"button","id":3,"component":{"_ref":"/components/pay"},"action":{"0":{"_ref":"/actions/open"},"1":{"_ref":"/actions/track"}}},
            "later":{"type":"button","id":4,"component":{"_ref":"/components/later"},"action":{"0":{"_ref":"/actions/dismiss"}}}},
        "components":{"title":{"style":{"_ref":"/styles/text"},"content":{"_ref":"/strings/title"}},
            "pay":{"style":{"_ref":"/styles/button"},"content":{"_ref":"/strings/pay"}},"later":{"style":{"_ref":"/styles/button"},"content":{"_ref":"/strings/later"}}},
        "actions":{"open":{"action_type":"navigate","navigation_type":"deep_linking","value":{"_ref":"/strings/link"}},
            "track":{"action_type":"track_data","track_type":"event","name":{"_ref":"/strings/event"}},"dismiss":{"action_type":"dismiss"}},
        "styles":{"box":{"width":80,"display":true},"text":{"width":100,"display":true,"font":{"size":16,"color":{"r":0,"g":0,"b":0,"a":1}}},
            "button":{"width":40,"display":true,"min_height":40,"font":{"size":14}}},
        "strings":{"title":"$title","pay":"Pay now","later":"Not now","link":"lantavel://bills/electricity","event":"bill_reminder_pay_clicked"}}""")

    override fun close() {
        server.stop()
        System.clearProperty("marketing.server.url")
    }
}
