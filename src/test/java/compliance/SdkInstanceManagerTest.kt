/*
 * Fills the shared registry up to its limit with throwaway instances, checks that one more
 * registration returns false and changes neither the lookup nor the size, and finally removes only
 * the ids it added, so instances already present stay registered.
 */
package compliance

import consent.ConsentStatus
import core.model.InstanceInfo
import core.model.SdkInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkinit.DataRegion
import settings.SdkConfig

// The marketing SDK keeps at most five instances; a sixth registration is refused and not stored.
@RunWith(RobolectricTestRunner::class)
class SdkInstanceManagerTest {
    private fun instance(appId: String) =
        SdkInstance(InstanceInfo(appId, false), SdkConfig(appId, DataRegion.DATA_CENTER_1), ConsentStatus.ENABLED)

    @Test
    fun aSixthInstanceIsRefused() {
        val added = mutableListOf<String>()
        try {
            var n = 0
            // The loop runs on the registry's current size rather than a fixed count, because
            // instances already present use up the limit; with two registered, it adds three.
            while (SdkInstanceManager.getInstances().size < 5) {
                val id = "test-app-${n++}"
                assertTrue(SdkInstanceManager.addInstanceIfPossible(instance(id)))
                added += id
            }
            assertFalse(SdkInstanceManager.addInstanceIfPossible(instance("test-app-sixth")))
            assertNull(SdkInstanceManager.getInstanceById("test-app-sixth"))
            assertEquals(5, SdkInstanceManager.getInstances().size)
        } finally {
            (SdkInstanceManager.getInstances() as MutableMap<String, SdkInstance>).keys.removeAll(added.toSet())
        }
    }
}
