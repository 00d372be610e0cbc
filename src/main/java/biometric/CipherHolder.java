/*
 * Holds one shared lazy value, set up once at class load by LazyKt.lazy from a
 * LazyValueProvider.
 */
package biometric;

import kotlin.Lazy;
import kotlin.LazyKt;


import app.payload.action.LazyValueProvider;

public abstract class CipherHolder {
    public static final Lazy channel = LazyKt.lazy(new LazyValueProvider(9));
}
