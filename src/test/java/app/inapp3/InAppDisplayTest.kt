package app.inapp3

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.inapp2.InAppParser
import campaign.CampaignMeta
import campaign.CampaignSession
import campaign.CampaignState
import campaign.DeliveryControl
import campaign.DisplayControl
import campaign.DisplayRules
import campaign.FrequencyCapping
import campaignstatus.CampaignDisplayType
import com.lantavel.MainActivity
import compliance.SdkInstanceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: in-app campaign display. The application starts the SDK, the host screen resumes, and a native
// campaign as the backend sends it (parsed by InAppParser) is shown by the instance's in-app controller.
@RunWith(RobolectricTestRunner::class)
class InAppDisplayTest {
    private val campaignJson = """{"campaign_id":"c1","campaign_name":"Top-up promo","template_type":"POP_UP",
        "campaign_context":{"cid":"c1"},"inapp_type":"NATIVE","orientations":["portrait"],"dismiss_interval":30,
        "primary_container":{"_ref":"/containers/main"},
        "containers":{"main":{"id":1,"position":"center","style":{"_ref":"/styles/box"},"widgets":[{"type":"widget","_ref":"/widgets/title"}]}},
        "widgets":{"title":{"type":"text","id":2,"component":{"_ref":"/components/title"}}},
        "components":{"title":{"style":{"_ref":"/styles/text"},"content":{"_ref":"/strings/title"}}},
        "styles":{"box":{"width":80,"display":true},"text":{"width":100,"display":true,"font":{"size":16,"color":{"r":0,"g":0,"b":0,"a":1}}}},
        "strings":{"title":"Top up today for a bonus"}}"""

    @Test
    fun aSyncedNativeCampaignIsShownOnTheResumedScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sdk = SdkInstanceManager.defaultInstance!!
        assertEquals(activity, ActivityTracker.currentActivity())
        val campaign = InAppParser.parseCampaign(JSONObject(campaignJson))
        val meta = CampaignMeta("c1", "Top-up promo", Long.MAX_VALUE, 0L, DisplayControl(DisplayRules(null, null)), "POP_UP",
            DeliveryControl(1L, FrequencyCapping(false, 0L, 0L)), campaign.campaignContext, campaign.inAppType, campaign.supportedOrientations,
            CampaignDisplayType.GENERAL, null, null)
        InAppSdkHelper.getController(sdk).viewHandler.showCampaign(activity, CampaignSession(meta, CampaignState(0L, 0L, false), "general"), campaign)
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        val texts = ArrayList<String>()
        fun collect(view: android.view.View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(content)
        assertEquals(listOf("Top up today for a bonus"), texts.filter { it.startsWith("Top up") })
    }
}
