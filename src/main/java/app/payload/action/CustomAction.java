/*
 * Copies the action type and JSON payload out of an existing TaskDispatcher and keeps an extra
 * customPayload string beside them. It has the same shape as the other single-string payload
 * actions in this package.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class CustomAction extends TaskDispatcher {
    public final String customPayload;

    public CustomAction(TaskDispatcher taskDispatcher, String str) {
        // The source must carry a String primary and a JSONObject secondary, or these casts throw
        // ClassCastException.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.customPayload = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", customPayload='");
        // IntentExtras.concat appends customPayload and the closing quote and parenthesis to
        // finish the string.
        return IntentExtras.concat(sb, this.customPayload, "')");
    }
}
