/*
 * Forwards Firebase Realtime Database callbacks to the inherited sendEvent of EventsProxy as a named event:
 * childAdded, childChanged, childMoved, childRemoved or value. Each call passes the snapshot and,
 * for child add, change and move, the previous sibling's key that Firebase supplies. A
 * cancellation becomes a DatabaseErrorInfo, whose code, message and details go to error on the
 * inherited eventSink. One class serves both listener interfaces, and mode records which of
 * them it was registered under.
 */
package firebase.sync;

import io.flutter.plugin.common.EventChannel;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class FirebaseEventListener extends EventsProxy implements ChildEventListener, ValueEventListener {
    // 1 when registered as a value listener, 0 when registered for child events
    public final int mode;

    public FirebaseEventListener(EventChannel.EventSink events, String eventType, int mode) {
        super(events, eventType);
        this.mode = mode;
    }

    @Override // com.google.firebase.database.ValueEventListener, com.google.firebase.database.ChildEventListener
    public final void onCancelled(DatabaseError databaseError) {
        // Both branches report the error the same way, so a cancellation reaches error identically
        // for child listeners (0) and value listeners (any other mode).
        switch (this.mode) {
            case 0:
                DatabaseErrorInfo childError = DatabaseErrorInfo.from(databaseError);
                this.eventSink.error(childError.code, childError.message, childError.details);
                break;
            default:
                DatabaseErrorInfo valueError = DatabaseErrorInfo.from(databaseError);
                this.eventSink.error(valueError.code, valueError.message, valueError.details);
                break;
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(DataSnapshot dataSnapshot, String str) {
        sendEvent("childAdded", dataSnapshot, str);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(DataSnapshot dataSnapshot, String str) {
        sendEvent("childChanged", dataSnapshot, str);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildMoved(DataSnapshot dataSnapshot, String str) {
        sendEvent("childMoved", dataSnapshot, str);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        sendEvent("childRemoved", dataSnapshot, null);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        sendEvent("value", dataSnapshot, null);
    }
}
