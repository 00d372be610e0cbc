/*
 * Mutable record that QueueLogger.publish fills with level, source, marker list and arguments.
 */
package logging;

import cache.AppState2;
import cache.ClickListener;

import java.util.ArrayList;

public final class LogEntry {
    public Object[] args;
    public DismissCallback level;
    public ArrayList<AppState2> markers;
    public ClickListener source;
}
