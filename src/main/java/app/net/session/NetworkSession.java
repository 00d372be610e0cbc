/*
 * Declares what a network session offers: preparing, wrapping requests into responses, measuring
 * request length, opening streams and sinks, setting a listener, cancelling, flushing, and
 * reporting config and state.
 */
package app.net.session;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface NetworkSession {

    void prepare();

    Source wrapRequest(Response data);

    void setListener(Request Listener);

    public abstract void cancel();

    Sink openStream(Request listener, long timeout);

    Response.Builder createSink(boolean overrideLimit);

    RealConnection getConfig();

    void flush();

    long getLength(Response request);

    Headers getState();

}
