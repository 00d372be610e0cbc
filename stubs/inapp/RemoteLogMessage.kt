/*
 * Stands in for the marketing SDK's remote logging log line (not served); kind 16: starting for a source.
 */
package inapp

import remotelog.RemoteLogSource

class RemoteLogMessage(private val source: RemoteLogSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Core_RemoteLogManager initialise() : source = $source"
}
