/*
 * The response callbacks tell outcomes apart by comparing the envelope's resCode with ErrorCode
 * values: success must be "000" (the code BaseResponseModel.isSuccess accepts) and each resCode
 * must stand for one constant only.
 */
package enums

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCodeTest {

    @Test
    fun eachResCodeNamesOneErrorCode() {
        assertEquals("000", ErrorCode.Success.value)
        for (code in ErrorCode.values()) {
            assertEquals(listOf(code), ErrorCode.values().filter { it.value == code.value })
        }
    }
}
