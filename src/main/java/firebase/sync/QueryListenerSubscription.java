/*
 * Binds a Firebase Query to an event stream. Calling onListen registers one FirebaseEventListener, chosen
 * by the "eventType" argument, and calling onCancel detaches it. The valueListener and childListener
 * fields are the state shared between the two calls; each keeps only the latest listener of its
 * kind, and that listener is what onCancel removes.
 */
package firebase.sync;

import io.flutter.plugin.common.EventChannel;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class QueryListenerSubscription implements EventChannel.StreamHandler {
    public FirebaseEventListener valueListener;
    public FirebaseEventListener childListener;
    public final Query query;
    public final EventChannel sink;

    public QueryListenerSubscription(Query query, EventChannel handler) {
        this.query = query;
        this.sink = handler;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        // arguments must be a Map whose "eventType" entry is a non-null String; otherwise this
        // throws ClassCastException or NullPointerException.
        Object obj = ((Map) arguments).get("eventType");
        Objects.requireNonNull(obj);
        String str = (String) obj;
        // Only the exact string "value" creates a value listener in mode 1; any other string, such
        // as "childAdded", becomes the event name of a child listener in mode 0.
        if ("value".equals(str)) {
            FirebaseEventListener valueListener = new FirebaseEventListener(events, "value", 1);
            this.valueListener = valueListener;
            this.query.addValueEventListener(valueListener);
        } else {
            FirebaseEventListener childListener = new FirebaseEventListener(events, str, 0);
            this.childListener = childListener;
            this.query.addChildEventListener(childListener);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        HashMap map = DatabaseRegistry.entries;
        this.sink.setStreamHandler(null);
        FirebaseEventListener valueListener = this.valueListener;
        if (valueListener != null) {
            // The cast selects the ValueEventListener overload of removeEventListener, which this
            // class needs because it implements both interfaces; nulling the field afterwards
            // means a repeated onCancel leaves the query unchanged.
            this.query.removeEventListener((ValueEventListener) valueListener);
            this.valueListener = null;
        }
        FirebaseEventListener childListener = this.childListener;
        if (childListener != null) {
            this.query.removeEventListener((ChildEventListener) childListener);
            this.childListener = null;
        }
    }
}
