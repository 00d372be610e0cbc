/*
 * Stands in for the SQLite support library's query (androidx.sqlite's SupportSQLiteQuery, here on the project's DbStatement): a query's SQL and the
 * binding of its arguments onto a compiled statement. Written from the caller TaskDispatcher.
 */
package sql

import app.bank.config.DbStatement

interface SqlQuery {
    fun getSql(): String
    fun bindTo(statement: DbStatement)
}
