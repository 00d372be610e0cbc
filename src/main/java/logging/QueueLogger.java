/*
 * Logger that treats every level as enabled and turns each publish call into a LogEntry appended
 * to a queue supplied from outside. name, source and queue are public fields, and publish reads
 * source and queue, so both must be assigned before logging.
 */
package logging;

import cache.AppConstants;
import cache.AppState2;
import cache.ClickListener;

import java.util.ArrayList;
import java.util.Queue;

public final class QueueLogger extends AppConstants {

    public String name;
    public ClickListener source;

    public Queue queue;

    /**
     * All ten level checks return true, with or without a marker, so no message is filtered here.
     */
    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final boolean isTraceEnabled(AppState2 appState2) {
        return true;
    }

    @Override
    public final boolean isDebugEnabled(AppState2 appState2) {
        return true;
    }

    @Override
    public final boolean isInfoEnabled(AppState2 appState2) {
        return true;
    }

    @Override
    public final boolean isWarnEnabled(AppState2 appState2) {
        return true;
    }

    @Override
    public final boolean isErrorEnabled(AppState2 appState2) {
        return true;
    }

    @Override
    public final void publish(DismissCallback dismissCallback, AppState2 appState2, String str, Object[] objArr, Throwable th) {
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.level = dismissCallback;
        logEntry.source = this.source;
        // The markers list is created lazily with room for two, so an entry published without a
        // marker keeps markers null.
        if (appState2 != null) {
            if (logEntry.markers == null) {
                logEntry.markers = new ArrayList(2);
            }
            logEntry.markers.add(appState2);
        }
        Thread.currentThread().getName();
        // The argument array is stored by reference, so later changes to it show in the queued
        // entry.
        logEntry.args = objArr;
        this.queue.add(logEntry);
    }
}
