/*
 * FeatureFlags is shared state: the test sets both base URLs and checks that baseUrl() returns the
 * one for the current environment.
 */
package app.cache

import enums.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagsTest {
    /**
     * Restores UAT and empty URLs so later tests in the same JVM start from defaults.
     */
    @After
    fun reset() {
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = ""
        FeatureFlags.baseUrlProd = ""
    }

    @Test
    fun baseUrlFollowsTheSelectedEnvironment() {
        FeatureFlags.baseUrlUat = "http://127.0.0.1:8081"
        FeatureFlags.baseUrlProd = "http://127.0.0.1:8082"
        FeatureFlags.environment = Environment.UAT
        assertEquals("http://127.0.0.1:8081", FeatureFlags.baseUrl())
        FeatureFlags.environment = Environment.PROD
        assertEquals("http://127.0.0.1:8082", FeatureFlags.baseUrl())
    }
}
