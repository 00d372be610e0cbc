/*
 * Copies the action type and JSON payload out of an existing TaskDispatcher and adds a content
 * string. toString prints the three values with content in quotes.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class ShareAction extends TaskDispatcher {
    public final String content;

    public ShareAction(TaskDispatcher taskDispatcher, String str) {
        // The source must hold a String and a JSONObject in primary and secondary, or the casts
        // throw.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.content = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", content='");
        // The quoted content and the closing parenthesis are added by IntentExtras.concat.
        return IntentExtras.concat(sb, this.content, "')");
    }
}
