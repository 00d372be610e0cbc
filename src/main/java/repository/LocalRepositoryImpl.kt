/*
 * The SDK core's local repository for one instance: the application context, the instance's
 * DatabaseManager and the SdkInstance it stores data for.
 */
package repository

import android.content.Context
import core.model.SdkInstance
import storage.DatabaseManager

class LocalRepositoryImpl(val context: Context, val databaseManager: DatabaseManager, val sdkInstance: SdkInstance)
