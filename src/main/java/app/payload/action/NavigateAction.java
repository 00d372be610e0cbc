package app.payload.action;

import android.os.Bundle;

import app.dispatch5.TaskDispatcher;

import org.json.JSONObject;

/**
 * Copies the action type and JSON payload from an existing TaskDispatcher and adds a navigation
 * type, a URL string and a Bundle of key/value extras.
 */
public final class NavigateAction extends TaskDispatcher {
    public final Bundle keyValue;
    public final String navigationType;
    public final String navigationUrl;

    public NavigateAction(TaskDispatcher taskDispatcher, String str, String str2, Bundle bundle) {
        // The casts throw ClassCastException unless the source holds a String and a JSONObject.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.navigationType = str;
        this.navigationUrl = str2;
        this.keyValue = bundle;
    }

    @Override
    public final String toString() {
        // The whole string is joined with +. The Bundle is printed through its own toString, and
        // null fields print as null.
        return "NavigateAction(actionType=" + ((String) this.primary) + ", payload=" + ((JSONObject) this.secondary) + ", navigationType='" + this.navigationType + "', navigationUrl='" + this.navigationUrl + "', keyValue=" + this.keyValue + ")";
    }
}
