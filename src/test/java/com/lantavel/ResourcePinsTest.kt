/*
 * Pins the FaceResources and AppResources holder constants to the generated R constants, then
 * resolves them through the application's resources. It covers a string, a colour, a styleable
 * array and a layout.
 */
package com.lantavel

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.ai.trueid.sdk.face.FaceResources
import vng.com.vn.trueid.AppResources

/** The numbers that the holder classes carry are the linked resources of the same names (res/values/public.xml). */
@RunWith(RobolectricTestRunner::class)
class ResourcePinsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun holderNumbersResolveToTheNamedResources() {
        assertEquals(vn.ai.trueid.sdk.face.R.string.facesdk_try_again, FaceResources.string.facesdk_try_again)
        assertEquals("Try again", context.getString(FaceResources.string.facesdk_try_again))
        assertEquals(vng.com.vn.trueid.R.color.colorWhite, AppResources.color.colorWhite)
        // getColor returns a packed ARGB Int, so opaque white's 0xFFFFFFFF is compared after
        // toInt(), which gives -1.
        assertEquals(0xFFFFFFFF.toInt(), context.getColor(AppResources.color.colorWhite))
        assertArrayEquals(vng.com.vn.trueid.R.styleable.CardMaskView, AppResources.styleable.CardMaskView)
        assertEquals(vng.com.vn.trueid.R.layout.trueid_activity, AppResources.layout.trueid_activity)
        // Inflating with a null parent proves that the layout number names a real layout whose
        // root view is a FrameLayout.
        val root = LayoutInflater.from(context).inflate(AppResources.layout.trueid_activity, null)
        assertTrue(root is FrameLayout)
    }
}
