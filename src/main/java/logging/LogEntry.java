/*
 * Mutable record that QueueLogger.publish fills with level, source, marker list, message, arguments,
 * throwable, time stamp and thread name.
 */
package logging;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

import java.util.ArrayList;

public final class LogEntry {
    public Object[] args;
    public Level level;
    public ArrayList<Marker> markers;
    public SubstituteLogger source;
    public String message;
    public Throwable throwable;
    public long timeStamp;
    public String threadName;
}
