/*
 * Holds one lazily created shared value and hands it out as a Logger2, casting it on every call to
 * getService.
 */
package injection;


import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger2;

public abstract class ServiceProvider {
    public static final Lazy serviceLazy = LazyKt.lazy(() -> new Logger2("MarketingSdk"));

    public static final Logger2 getService() {
        return (Logger2) serviceLazy.getValue();
    }
}
