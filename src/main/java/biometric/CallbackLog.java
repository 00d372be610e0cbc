/*
 * Builds a fixed error message about a callback failure. Two shared instances cover both kinds, so
 * callers don't need to create new ones.
 */
package biometric;

import kotlin.jvm.functions.Function0;

public final class CallbackLog implements Function0 {
    public static final CallbackLog uiCallback = new CallbackLog(0);
    public static final CallbackLog workerCallback = new CallbackLog(1);
    public final int kind;

    public CallbackLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 names the UI callback, and any other value names the worker callback.
        return this.kind != 0 ? "Error while calling worker callback. This must not happen." : "Error while calling UI callback. This must not happen.";
    }
}
