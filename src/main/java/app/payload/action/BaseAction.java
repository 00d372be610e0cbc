/*
 * An abstract TaskDispatcher base whose constructor passes a null EngineHandle up to the
 * superclass.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import messaging.MessageBridge;

public abstract class BaseAction extends TaskDispatcher {
    // The notification tag a dismiss action removes
    public String tag;

    protected BaseAction() {
        super((MessageBridge) null);
    }
}
