package vng.com.vn.trueid

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vng.com.vn.trueid.activity.TrueIDActivity
import vng.com.vn.trueid.models.ConfigInfo
import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.ResultValue
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID
import vng.com.vn.trueid.navigation.TrueIDListener

/** The eKYC flow opens on the first configured step; the OCR step shows the person already read. */
@RunWith(RobolectricTestRunner::class)
class TrueIdFlowTest {
    @Test
    fun startOpensTheFirstConfiguredStepFilledFromTheSession() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TrueID.configure(
            host, ConfigInfo("http://127.0.0.1:9", "http://127.0.0.1:9", "app", "secret"),
            """{"stepVerification":"[\"EDITOCR\",\"SELFIE\"]","isLockSimulator":false}"""
        )
        TrueID.start(host, object : TrueIDListener {
            override fun completion(cardInfo: VerificationResult) {}
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TrueIDActivity::class.java.name, intent.component?.className)

        val none = ResultValue()
        SessionState.person = Person(
            "001090000123", 1, "Nam", "01/02/1990", "NGUYEN VAN A", "HA NOI", "03/04/2021", "HA NOI",
            "HA NOI", "01/02/2030", none, none, none, none, none, none
        )
        val activity = Robolectric.buildActivity(TrueIDActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val step = activity.supportFragmentManager.findFragmentById(AppResources.id.container)
        assertTrue("first step is the OCR form, got $step", step is OcrInfoFragment)
        val view = step!!.requireView()
        assertEquals("NGUYEN VAN A", view.requireViewById<EditText>(AppResources.id.ocrFullName).text.toString())
        assertEquals("001090000123", view.requireViewById<EditText>(AppResources.id.ocrIDNumber).text.toString())
    }
}
