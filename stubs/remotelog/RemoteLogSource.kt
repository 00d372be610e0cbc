/*
 * Stands in for the marketing SDK's remote logging sources (not served): what turned remote logging on,
 * the SDK debugger or the remote config.
 */
package remotelog

enum class RemoteLogSource { SDK_DEBUGGER, REMOTE_CONFIG }
