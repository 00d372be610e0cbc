/*
 * Holds one shared lazy value, set up once at class load from a LazyValueProvider, as CipherHolder
 * and ConfigHolder do.
 */
package biometric;

import app.payload.action.LazyValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedHelpers {
    public static final Lazy instance = LazyKt.lazy(new LazyValueProvider(20));
}
