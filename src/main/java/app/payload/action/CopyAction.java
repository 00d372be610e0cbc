/*
 * Copies the action type and JSON payload out of an existing TaskDispatcher and adds the text to
 * copy. The original dispatcher is only read, never changed.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class CopyAction extends TaskDispatcher {
    public final String textToCopy;

    public CopyAction(TaskDispatcher taskDispatcher, String str) {
        // primary must hold a String and secondary a JSONObject, or these casts throw
        // ClassCastException.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.textToCopy = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CopyAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", textToCopy='");
        // The closing quote and parenthesis are added through IntentExtras.concat along with
        // textToCopy.
        return IntentExtras.concat(sb, this.textToCopy, "')");
    }
}
