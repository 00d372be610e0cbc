/*
 * Copies the action type and JSON payload from an existing TaskDispatcher and adds two ints: a
 * number of hours to wait and a value for the next day. Both are fixed at construction. No range
 * check is made, so zero or negative values are kept as given.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;

import app.util.IntentExtras;

import org.json.JSONObject;

public final class RemindLaterAction extends TaskDispatcher {
    public final int remindAfterHours;
    public final int remindTomorrowAt;

    public RemindLaterAction(TaskDispatcher taskDispatcher, int i, int i2) {
        // A ClassCastException is thrown here if the source's primary is not a String or its
        // secondary is not a JSONObject.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.remindAfterHours = i;
        this.remindTomorrowAt = i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemindLaterAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", remindAfterHours=");
        sb.append(this.remindAfterHours);
        sb.append(", remindTomorrowAt=");
        // IntentExtras.concat gets the builder, the last int and the closing ')' and returns the finished
        // string.
        return IntentExtras.concat(sb, this.remindTomorrowAt, ")");
    }
}
