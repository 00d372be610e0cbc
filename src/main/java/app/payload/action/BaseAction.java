/*
 * An abstract TaskDispatcher base whose constructor passes a null EngineHandle up to the
 * superclass.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.engine.EngineHandle;

public abstract class BaseAction extends TaskDispatcher {
    protected BaseAction() {
        super((EngineHandle) null);
    }
}
