/*
 * What started a trigger campaign's evaluation: an event the user performed, or the scheduled job
 * that checks a path whose secondary condition is pending.
 */
package campaign

enum class TriggerPoint { EVENT_PERFORMED, SCHEDULED_JOB }
