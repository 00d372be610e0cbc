/*
 * Stands in for two parts of the error reporter's Android integration whose state its public API
 * keeps private (Sentry Android core): the session watcher's time of the last session update, and
 * the gesture listener's active UI transaction. Written from the caller h_2.
 */
package sentryhooks

import io.sentry.ITransaction
import java.util.concurrent.atomic.AtomicLong

class SessionWatcher {
    @JvmField val lastUpdatedSession = AtomicLong(0L)
}

class GestureTransactions {
    @Volatile @JvmField var activeTransaction: ITransaction? = null
}
