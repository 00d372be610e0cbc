/*
 * Holds one shared lazy value, set up once at class load by LazyKt.lazy from a
 * LazyValueProvider.
 */
package biometric;

import app.payload.action.LazyValueProvider;


import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigHolder {
    public static final Lazy dispatcher = LazyKt.lazy(new LazyValueProvider(21));
}
