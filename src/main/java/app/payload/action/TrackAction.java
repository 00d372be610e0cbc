/*
 * Copies the action type and JSON payload out of an existing TaskDispatcher and adds three
 * strings: a track type, a value and a name. toString quotes trackType and name but prints value
 * bare.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class TrackAction extends TaskDispatcher {
    public final String name;
    public final String trackType;
    public final String value;

    public TrackAction(TaskDispatcher taskDispatcher, String str, String str2, String str3) {
        // The casts throw ClassCastException if the source holds anything other than a String and
        // a JSONObject.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.trackType = str;
        this.value = str2;
        // Arguments map in the order trackType, value, name. This differs from the order the
        // fields are declared in, so a call that swaps str2 and str3 mixes up value and name.
        this.name = str3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", trackType='");
        sb.append(this.trackType);
        // value has no surrounding quotes, unlike the other two strings.
        sb.append("', value=");
        sb.append(this.value);
        sb.append(", name='");
        return IntentExtras.concat(sb, this.name, "')");
    }
}
