/*
 * Copies the action type and JSON payload from an existing TaskDispatcher and adds hoursAfterClick
 * as an int. The int is stored as given, with no range check.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;

import app.util.IntentExtras;

import org.json.JSONObject;

public final class SnoozeAction extends TaskDispatcher {
    public final int hoursAfterClick;

    public SnoozeAction(TaskDispatcher taskDispatcher, int i) {
        // The source dispatcher is only read. The String and JSONObject casts throw if it holds
        // other types.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.hoursAfterClick = i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnoozeAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", hoursAfterClick=");
        // IntentExtras.concat is given the builder, the hour count and ")", and its result is returned.
        return IntentExtras.concat(sb, this.hoursAfterClick, ")");
    }
}
