/*
 * Builds a new dispatcher from the action type string and JSON payload of an existing
 * TaskDispatcher, and adds a number string. toString shows all three.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class CallAction extends TaskDispatcher {
    public final String number;

    public CallAction(TaskDispatcher taskDispatcher, String str) {
        // The casts throw ClassCastException if the source's primary is not a String or its
        // secondary is not a JSONObject.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.number = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", number='");
        // IntentExtras.concat gets the builder, the number and the closing quote and parenthesis,
        // and its result is returned.
        return IntentExtras.concat(sb, this.number, "')");
    }
}
