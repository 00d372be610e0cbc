/*
 * Stands in for the marketing SDK core's integration meta (not served): the app version for which
 * the integrated modules were last sent to the backend, and the app's current version.
 */
package app.tracking

data class IntegrationMetaData(val lastIntegratedModulesSyncVersion: Int, val appMeta: AppMeta)

data class AppMeta(val currentVersion: Int)
