/*
 * The wallet's notification inbox: a notification saved again under the same id (as the SDK does
 * with the read flag set once the user opens it) replaces the stored one instead of doubling it,
 * and a category tab lists only its own notifications while the all tab ("") lists every one.
 */
package app.cache

import io.sentry.hints.i_2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

@RunWith(RobolectricTestRunner::class)
class NotificationStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    // Each test gets a fresh app data directory; the shared handle of the previous test is closed
    // as the list screen closes it.
    @Before
    fun closeSharedHandle() {
        if (DatabaseHelper.isOpened) DatabaseHelper.database.close()
        DatabaseHelper.isOpened = false
    }

    @Test
    fun savingAgainUnderTheSameIdMarksItReadWithoutADuplicate() {
        i_2.saveNotification(context, NotificationModel(id = "7", title = "Transfer received", category = "TRANSACTION", time = "20261218090000"))
        i_2.saveNotification(context, NotificationModel(id = "7", title = "Transfer received", category = "TRANSACTION", time = "20261218090000", isRead = "true"))

        val stored = DatabaseHelper(context).getNotificationsByCategory("")
        assertEquals(1, stored.size)
        assertEquals("true", stored[0].isRead)
    }

    @Test
    fun aCategoryListsOnlyItsOwnNotificationsNewestFirst() {
        i_2.saveNotification(context, NotificationModel(id = "1", category = "PROMOTION", time = "20261201080000"))
        i_2.saveNotification(context, NotificationModel(id = "2", category = "TRANSACTION", time = "20261202080000"))
        i_2.saveNotification(context, NotificationModel(id = "3", category = "TRANSACTION", time = "20261203080000"))

        val helper = DatabaseHelper(context)
        assertEquals(listOf("3", "2"), helper.getNotificationsByCategory("TRANSACTION").map { it.id })
        assertEquals(listOf("3", "2", "1"), helper.getNotificationsByCategory("").map { it.id })
    }
}
