/*
 * An Action subtype with no fields of its own. It carries only the ActionType handed to the base
 * Action.
 */
package app.action;

import app.action2.Action;
import app.model.ActionType;

public final class NavigateToSettingsAction extends Action {
    @Override
    public final String toString() {
        return "NavigateToSettingsAction() " + super.toString();
    }

    public NavigateToSettingsAction(ActionType actionType) {
        super(actionType);
    }
}
