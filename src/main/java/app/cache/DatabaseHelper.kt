/*
 * The SDK's local store of received notifications: one SQLite table, DT_NOTIFICATION, with a row
 * per notification keyed by KEY_ID and one text column per NotificationModel field. open() keeps
 * the writable database in the shared `database` handle (isOpened tells whether it is open);
 * the list screens read a category (the empty category is every notification), newest first.
 */
package app.cache

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context.applicationContext, "gpsdk_notification.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (" + COLUMNS.joinToString(", ") { if (it == KEY_ID) "$it TEXT PRIMARY KEY" else "$it TEXT" } + ")")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Opens the writable database into the shared handle; false when it can't be opened. */
    fun open(): Boolean = try {
        database = writableDatabase
        isOpened = true
        true
    } catch (e: Exception) {
        false
    }

    /** Adds a notification, or replaces the stored one with the same id. */
    fun save(notification: NotificationModel) {
        if (open()) database.insertWithOnConflict(TABLE, null, toContentValues(notification), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Writes the stored row of this notification's id again, e.g. after it was read. */
    fun update(notification: NotificationModel) {
        if (open()) database.update(TABLE, toContentValues(notification), "$KEY_ID = ?", arrayOf(notification.id))
    }

    /** The stored notifications of a category, or all of them for an empty category, newest first. */
    fun getNotificationsByCategory(category: String): ArrayList<NotificationModel> {
        val list = ArrayList<NotificationModel>()
        if (!open()) return list
        val cursor = if (category.isEmpty()) database.query(TABLE, null, null, null, null, null, "KEY_TIME DESC")
        else database.query(TABLE, null, "KEY_CATEGORY = ?", arrayOf(category), null, null, "KEY_TIME DESC")
        cursor.use { while (it.moveToNext()) list.add(fromCursor(it)) }
        return list
    }

    companion object {
        const val TABLE = "DT_NOTIFICATION"
        const val KEY_ID = "KEY_ID"
        private val COLUMNS = listOf(KEY_ID, "KEY_CODE", "KEY_DISPLAY_TYPE", "KEY_TITLE", "KEY_SUB_TITLE", "KEY_BODY", "KEY_GROUP",
            "KEY_ACTION_TEXT", "KEY_ACTION_DIRECT", "KEY_ACTION", "KEY_IMAGE", "KEY_ICON", "KEY_CATEGORY", "KEY_TIME",
            "KEY_IS_STORAGE", "KEY_EXTRA_DATA", "KEY_PHONE", "KEY_IS_READ")

        @JvmStatic
        lateinit var database: SQLiteDatabase

        @JvmStatic
        var isOpened: Boolean = false

        /** The notification's fields in the table's column order. */
        @JvmStatic
        fun toContentValues(n: NotificationModel): ContentValues = ContentValues().apply {
            listOf(n.id, n.code, n.displayType, n.title, n.subTitle, n.body, n.group, n.actionText, n.actionDrirect, n.action,
                n.image, n.icon, n.category, n.time, n.isStorage, n.extra_data, n.phone, n.isRead)
                .forEachIndexed { i, value -> put(COLUMNS[i], value) }
        }

        private fun fromCursor(c: Cursor): NotificationModel {
            val v = COLUMNS.map { c.getString(c.getColumnIndexOrThrow(it)).orEmpty() }
            return NotificationModel(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17])
        }
    }
}
