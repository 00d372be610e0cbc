/*
 * Holds one shared Dispatcher, created once at class load by AppStateHolder from a
 * LazyValueProvider.
 */
package biometric;

import appstate.AppStateHolder;

import dsl.Dispatcher;

import app.payload.action.LazyValueProvider;

public abstract class CipherHolder {
    public static final Dispatcher channel = AppStateHolder.create(new LazyValueProvider(9));
}
