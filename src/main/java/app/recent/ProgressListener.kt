/*
 * Marks the receiver of taps on RecentTransactionAdapter's rows; a row is made clickable only
 * while one is set.
 */
package app.recent

interface ProgressListener
