/*
 * Builds the periodic-flush scheduling log line, appending the time value as given.
 */
package app.core.logging

class ScheduleSyncLogMessage(private val time: Long) : Function0<String> {

    override fun invoke(): String {
          return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + this.time
      }
}
