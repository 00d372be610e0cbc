/*
 * An Action subtype that holds the list given at construction. toString prints that list before
 * the base Action's own text.
 */
package app.action;

import app.action2.Action;
import app.model.ActionType;

import java.util.List;

public final class RatingChangeAction extends Action {
    public final List actions;

    public RatingChangeAction(ActionType actionType, List list) {
        super(actionType);
        // The list is kept by reference, not copied.
        this.actions = list;
    }

    @Override
    public final String toString() {
        return "RatingChangeAction(actions=" + this.actions + ") " + super.toString();
    }
}
