/*
 * Logger that treats every level as enabled and turns each publish call into a LogEntry appended
 * to a queue supplied from outside. name, source and queue are public fields, and publish reads
 * source and queue, so both must be assigned before logging.
 */
package logging;

import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

import java.util.ArrayList;
import java.util.Queue;

public final class QueueLogger extends LegacyAbstractLogger {

    public String name;
    public SubstituteLogger source;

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
    public final boolean isTraceEnabled(Marker marker) {
        return true;
    }

    @Override
    public final boolean isDebugEnabled(Marker marker) {
        return true;
    }

    @Override
    public final boolean isInfoEnabled(Marker marker) {
        return true;
    }

    @Override
    public final boolean isWarnEnabled(Marker marker) {
        return true;
    }

    @Override
    public final boolean isErrorEnabled(Marker marker) {
        return true;
    }

    @Override
    protected final String getFullyQualifiedCallerName() {
        return null;
    }

    @Override
    public final void handleNormalizedLoggingCall(Level level, Marker marker, String messagePattern, Object[] arguments, Throwable throwable) {
        LogEntry logEntry = new LogEntry();
        logEntry.timeStamp = System.currentTimeMillis();
        logEntry.level = level;
        logEntry.source = this.source;
        // The markers list is created lazily with room for two, so an entry published without a
        // marker keeps markers null.
        if (marker != null) {
            if (logEntry.markers == null) {
                logEntry.markers = new ArrayList(2);
            }
            logEntry.markers.add(marker);
        }
        logEntry.message = messagePattern;
        logEntry.threadName = Thread.currentThread().getName();
        // The argument array is stored by reference, so later changes to it show in the queued
        // entry.
        logEntry.args = arguments;
        logEntry.throwable = throwable;
        this.queue.add(logEntry);
    }
}
