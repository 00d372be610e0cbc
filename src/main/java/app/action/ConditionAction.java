/*
 * An Action subtype that pairs a list of conditions with the id of the widget they apply to. Both
 * are fixed when it is built and are printed before the base Action's text.
 */
package app.action;

import app.action2.Action;
import app.model.ActionType;

import java.util.ArrayList;
import java.util.List;

public final class ConditionAction extends Action {
    public final List conditions;
    public final int widgetId;

    public ConditionAction(ActionType actionType, ArrayList arrayList, int i) {
        super(actionType);
        // The caller's ArrayList is stored by reference, so later edits to that list show through
        // conditions.
        this.conditions = arrayList;
        this.widgetId = i;
    }

    @Override
    public final String toString() {
        return "ConditionAction(conditions=" + this.conditions + ", widgetId=" + this.widgetId + ") " + super.toString();
    }
}
