/*
 * Holds one shared Dispatcher, created once at class load by AppStateHolder from a
 * LazyValueProvider.
 */
package biometric;

import app.payload.action.LazyValueProvider;

import dsl.Dispatcher;

import appstate.AppStateHolder;

public abstract class ConfigHolder {
    public static final Dispatcher dispatcher = AppStateHolder.create(new LazyValueProvider(21));
}
