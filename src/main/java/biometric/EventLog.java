/*
 * Builds one of ten log messages, chosen by kind, from an untyped owner and payload. Each kind
 * casts both objects to its own expected types, so the caller must pair every kind with matching
 * objects or invoke throws ClassCastException. Kind 0 describes encryption sizes, kinds 1 to 7
 * describe events sent by an EventEmitterImpl, and kind 8 plus the default case describe
 * PluginLogger calls prefixed with the logger's tag.
 */
package biometric;


import emitter.EventEmitterImpl;

import event.Event;

import inapp.InAppActionEvent;

import inapp.InAppLifecycleEvent;

import inapp.InAppSelfHandledEvent;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import plugin.PluginLogger;

import push.PermissionEvent;

import push.PushEvent;

import push.PushTokenEvent;

public final class EventLog implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public EventLog(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object source = this.owner;
        switch (this.kind) {
            case 0:
                // Here the owner is the input byte array and the payload is the output byte array,
                // and only their two lengths go into the message.
                return "encrypted " + ((byte[]) source).length + " (" + ((byte[]) this.payload).length + " output)";
            case 1:
                ((EventEmitterImpl) source).getClass();
                return "MoEFlutter_EventEmitterImpl emit() : event: " + ((Event) this.payload);
            case 2:
                ((EventEmitterImpl) source).getClass();
                return "MoEFlutter_EventEmitterImpl emitPushTokenEvent() : tokenEvent: " + ((PushTokenEvent) this.payload);
            case 3:
                ((EventEmitterImpl) source).getClass();
                // Only the payload field of the self-handled event is logged, not the event object
                // itself.
                return "MoEFlutter_EventEmitterImpl emitInAppSelfHandledEvent() : inAppSelfHandledEvent: " + ((InAppSelfHandledEvent) this.payload).payload;
            case 4:
                ((EventEmitterImpl) source).getClass();
                return "MoEFlutter_EventEmitterImpl emitInAppLifeCycleEvent() : inAppLifecycleEvent: " + ((InAppLifecycleEvent) this.payload);
            case 5:
                ((EventEmitterImpl) source).getClass();
                return "MoEFlutter_EventEmitterImpl emitPermissionEvent() permission event: " + ((PermissionEvent) this.payload) + ":";
            case 6:
                ((EventEmitterImpl) source).getClass();
                return "MoEFlutter_EventEmitterImpl emitPushEvent() : pushEvent: " + ((PushEvent) this.payload);
            case 7:
                ((EventEmitterImpl) source).getClass();
                InAppActionEvent inAppActionEvent = (InAppActionEvent) this.payload;
                // Logs the action and the payload fields side by side, separated by a comma.
                return "MoEFlutter_EventEmitterImpl emitInAppActionEvent() : inAppActionEvent: " + inAppActionEvent.action + " , " + inAppActionEvent.payload;
            case 8:
                // The prefix is the logger's tag, followed by the serialized messages in JSON
                // form.
                return ((PluginLogger) source).tag + " fetchMessages() : serialisedMessages: " + ((JSONObject) this.payload);
            default:
                // Any kind above 8, or any negative kind, ends up here and reads the method of the
                // payload.
                return ((PluginLogger) source).tag + " onMethodCall() : Method: " + ((io.flutter.plugin.common.MethodCall) this.payload).method;
        }
    }
}
