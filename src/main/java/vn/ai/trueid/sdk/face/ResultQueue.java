/*
 * A single instance and one static list of LogEntry items shared by every caller.
 */
package vn.ai.trueid.sdk.face;

import java.util.ArrayList;
import java.util.List;

public final class ResultQueue {
    public static final ResultQueue instance = new ResultQueue();
    public static List<LogEntry> items = new ArrayList<>();
}
