/*
 * Declares what a network session offers: preparing, wrapping requests into responses, measuring
 * request length, opening streams and sinks, setting a listener, cancelling, flushing, and
 * reporting config and state.
 */
package app.net.session;

import http.Listener;
import http.Request;
import http.Sink;
import http.State;

import connection.Config;

import stream.Response;
import stream.Stream;

public interface NetworkSession {

    void prepare();

    Response wrapRequest(Request data);

    void setListener(Listener Listener);

    public abstract void cancel();

    Stream openStream(Listener listener, long timeout);

    Sink createSink(boolean overrideLimit);

    Config getConfig();

    void flush();

    long getLength(Request request);

    State getState();

}
