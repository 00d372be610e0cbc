/*
 * An Action subtype aimed at one widget by id. The constructor never sets content, so it stays
 * null until it is assigned, and toString prints null until then.
 */
package app.action;

import app.action2.Action;
import app.model.ActionType;

public final class SetTextAction extends Action {
    public String content;
    public final int widgetId;

    public SetTextAction(ActionType actionType, int i) {
        super(actionType);
        this.widgetId = i;
    }

    @Override
    public final String toString() {
        return "SetTextAction(widgetId=" + this.widgetId + ", content=" + this.content + ") " + super.toString();
    }
}
