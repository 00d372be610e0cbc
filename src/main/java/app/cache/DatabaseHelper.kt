/*
 * The wallet's notification inbox on the device: one SQLite table, DT_NOTIFICATION, keyed by the
 * notification id (KEY_ID), one column per NotificationModel field. Saving a notification whose id
 * is already stored replaces that row, so a later save with the read flag set marks it read. The
 * open handle is shared (database, isOpened) so that the list screen can close it when it goes.
 */
package app.cache

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context.applicationContext, "notification.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (" + COLUMNS.joinToString(", ") { if (it == KEY_ID) "$it TEXT PRIMARY KEY" else "$it TEXT" } + ")")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Opens (or reuses) the shared writable handle; true when it is open. */
    fun open(): Boolean {
        if (!isOpened || !database.isOpen) {
            database = writableDatabase
            isOpened = true
        }
        return database.isOpen
    }

    /** Stores the notification, replacing the row with the same id. */
    fun save(notification: NotificationModel) {
        if (open()) database.insertWithOnConflict(TABLE, null, toContentValues(notification), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The stored notifications of one category, newest first; an empty category gives all of them. */
    fun getNotificationsByCategory(category: String): ArrayList<NotificationModel> {
        val list = ArrayList<NotificationModel>()
        if (!open()) return list
        val cursor = if (category.isEmpty()) database.query(TABLE, COLUMNS, null, null, null, null, "KEY_TIME DESC")
        else database.query(TABLE, COLUMNS, "KEY_CATEGORY = ?", arrayOf(category), null, null, "KEY_TIME DESC")
        cursor.use { while (it.moveToNext()) list.add(fromCursor(it)) }
        return list
    }

    companion object {
        const val TABLE = "DT_NOTIFICATION"
        const val KEY_ID = "KEY_ID"
        private val COLUMNS = arrayOf(KEY_ID, "KEY_CODE", "KEY_DISPLAY_TYPE", "KEY_TITLE", "KEY_SUB_TITLE", "KEY_BODY", "KEY_GROUP",
            "KEY_ACTION_TEXT", "KEY_ACTION_DIRECT", "KEY_ACTION", "KEY_IMAGE", "KEY_ICON", "KEY_CATEGORY", "KEY_TIME",
            "KEY_IS_STORAGE", "KEY_EXTRA_DATA", "KEY_PHONE", "KEY_READ")

        /** The shared handle, set by open(). */
        @JvmStatic
        lateinit var database: SQLiteDatabase

        @JvmStatic
        var isOpened = false

        private fun values(n: NotificationModel) = arrayOf(n.id, n.code, n.displayType, n.title, n.subTitle, n.body, n.group,
            n.actionText, n.actionDrirect, n.action, n.image, n.icon, n.category, n.time, n.isStorage, n.extra_data, n.phone, n.read)

        @JvmStatic
        fun toContentValues(notification: NotificationModel): ContentValues {
            val contentValues = ContentValues()
            values(notification).forEachIndexed { i, value -> contentValues.put(COLUMNS[i], value) }
            return contentValues
        }

        private fun fromCursor(c: Cursor): NotificationModel {
            val v = COLUMNS.indices.map { c.getString(it) ?: "" }
            return NotificationModel(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17])
        }
    }
}
