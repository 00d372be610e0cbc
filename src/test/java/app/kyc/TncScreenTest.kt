// Terms acceptance: TncActivity (as FlowFragment starts it, with "Action") -> KycFragment form -> update_tnc.
package app.kyc

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppDataCache
import app.http.logging.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity

/**
 * Runs the terms screen against the session's server, so every check below reads the server's
 * answers rather than canned data.
 */
@RunWith(RobolectricTestRunner::class)
class TncScreenTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000021")
        // Loads the config through the account service before any screen opens, so the pickers can
        // read their lists from AppDataCache; the double-bang fails setup at once if the server
        // answers with no body.
        AppDataCache.config = ServiceLocator.getAccountService().getConfig().execute().body()!!.resData
    }

    @After
    fun stop() {
        // Cleared before the session closes, so a config loaded here does not carry into the next
        // test.
        AppDataCache.config = null
        session.close()
    }

    /**
     * Searches depth first: it returns the view itself if it is a RecyclerView, otherwise the
     * first match among a ViewGroup's children in index order, and null for any other leaf.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /** Opens a picker and taps its first row, as the user picks from the config's list. */
    private fun pickFirst(picker: View) {
        testing.clickWhenEnabled(picker)
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's list sits in the newest dialog's window, so the search starts from that
        // decor view.
        val list = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The list is measured and laid out in a 1080 by 1920 frame so that it binds rows and
        // position 0 has a view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling again lets the pick reach the form and close the dialog before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun acceptingTheTermsIsHeldByTheServerAndReturnsOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TncActivity::class.java).putExtra("Action", true)
        val activity = Robolectric.buildActivity(TncActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // clicks within a second of start are debounced
        // single() fails the test if the activity holds no KycFragment or more than one.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<KycFragment>().single()
        val binding = form.binding!!
        assertFalse("nothing picked or ticked", binding.continueBtn.isEnabled)
        // Filling both pickers still leaves continue disabled, so the form also waits on the
        // policy tick.
        pickFirst(binding.kycBackCameraOne)
        pickFirst(binding.kycFrontCameraTwo)
        assertFalse("the terms not ticked", binding.continueBtn.isEnabled)
        binding.profileTel.setText("12 Nguyen Hue, District 1")
        binding.kycTaxId.setText("0312345678")
        testing.clickWhenEnabled(binding.policyCheck)
        assertTrue(binding.continueBtn.isEnabled)
        testing.clickWhenEnabled(binding.continueBtn)

        // Loops the main looper until the submit has run and the activity finishes, after which
        // its result code can be read.
        awaitMainLooper { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the profile back from the server, so the check passes only if the acceptance was
        // stored.
        val profile = ServiceLocator.getAccountService().getProfile().execute().body()!!.resData!!
        assertTrue(profile.tnc)
    }
}
