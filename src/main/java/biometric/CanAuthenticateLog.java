/*
 * Builds the log line that reports the result code of a device-credential capability check, only
 * when invoke is called.
 */
package biometric;

import kotlin.jvm.functions.Function0;

public final class CanAuthenticateLog implements Function0 {
    public final int resultCode;

    public CanAuthenticateLog(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public final Object invoke() {
        return "canAuthenticate for DEVICE_CREDENTIAL: " + this.resultCode;
    }
}
