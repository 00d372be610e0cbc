/*
 * Stands in for the SQLite support library's simple query binding (SimpleSQLiteQuery.bind, here on the project's DbStatement): binds each
 * argument to its 1-based index by type. Written from the caller TaskDispatcher.
 */
package binding

import app.bank.config.DbStatement

object QueryBinder {
    @JvmStatic
    fun bind(statement: DbStatement, bindArgs: Array<Any?>?) {
        bindArgs?.forEachIndexed { i, arg ->
            val index = i + 1
            when (arg) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float, is Double -> statement.bindDouble(index, (arg as Number).toDouble())
                is Long, is Int, is Short, is Byte -> statement.bindLong(index, (arg as Number).toLong())
                is Boolean -> statement.bindLong(index, if (arg) 1 else 0)
                is String -> statement.bindString(index, arg)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }
}
