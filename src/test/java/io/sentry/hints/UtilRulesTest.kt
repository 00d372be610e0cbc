/*
 * Pins the results the i_2 helpers must give for fixed inputs: money grouped with dots, with the đ
 * unit placed first or stripped, phone numbers brought to a leading 0, a keyed hash, and text with
 * its diacritics removed.
 */
package io.sentry.hints

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class UtilRulesTest {
    @Test
    fun moneyIsGroupedWithDotsAndTheUnitGoesFirst() {
        assertEquals("1.500.000", i_2.C(false, 1500000))
        assertEquals("đ1.000", i_2.C(true, 1000.0))
        assertEquals("1.234.567", i_2.C(false, "1.234.567đ"))
        assertEquals(1000.0, i_2.n("1.000đ"), 0.0)
    }

    @Test
    fun phoneWithCountryPrefixBecomesLocal() {
        assertEquals("0912345678", i_2.p("84912345678"))
        assertEquals("0912345678", i_2.p("+84 912 345 678"))
        assertEquals("0912345678", i_2.p("0912345678"))
    }

    @Test
    fun hashIsHmacSha256StableAndKeyDependent() {
        assertEquals("b613679a0814d9ec772f95d778c35fc5ff1697c493715653c6c712144292c5ad", i_2.T("", ""))
        assertEquals(i_2.T("123456", "user-1"), i_2.T("123456", "user-1"))
        // Changing only the second argument must change the result.
        assertNotEquals(i_2.T("123456", "user-1"), i_2.T("123456", "user-2"))
    }

    @Test
    fun accentsAreStripped() {
        assertEquals("Nguyen Van Duc", i_2.u("Nguyễn Văn Đức"))
        // With the true flag the result is expected in upper case as well.
        assertEquals("TRAN THI", i_2.y("Trần thị", true))
    }
}
