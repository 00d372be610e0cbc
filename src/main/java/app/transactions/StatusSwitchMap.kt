/*
 * Maps a TransactionStatus ordinal to the status group a transaction row shows: 1 for a pending
 * transaction, 2 for a failed one, 0 (shown as success) for the rest.
 */
package app.transactions

import enums.TransactionStatus

object StatusSwitchMap {
  @JvmField
  val map = IntArray(TransactionStatus.values().size).also {
    it[TransactionStatus.PENDING.ordinal] = 1
    it[TransactionStatus.FAILED.ordinal] = 2
  }
}
