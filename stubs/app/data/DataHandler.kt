/*
 * Stands in for the marketing SDK's data handler (not served): clears the instance's tracked data
 * once the user's data was deleted.
 */
package app.data

import android.content.Context

fun interface DataHandler { fun resetData(context: Context) }
