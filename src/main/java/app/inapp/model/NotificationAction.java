/*
 * Holds a notification action's title, id and JSON action. toString renders them as JSON-like
 * text.
 */
package app.inapp.model;

import org.json.JSONObject;

public final class NotificationAction {

    public final String actionId;

    public final JSONObject action;

    public final String title;

    public NotificationAction(String title, String actionId, JSONObject action) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }

    public final String toString() {
        // Title and actionId are inserted between quotes exactly as given, and action is appended
        // through its own toString. For example, title Open and id a1 produce "title": "Open" ,. A
        // null field prints as null.
        StringBuilder sb = new StringBuilder("{\n\"title\": \"");
        sb.append(this.title);
        sb.append("\" ,\n \"actionId\": \"");
        sb.append(this.actionId);
        sb.append("\" ,\n \"action\": ");
        sb.append(this.action);
        sb.append(",\n}");
        return sb.toString();
    }
}
