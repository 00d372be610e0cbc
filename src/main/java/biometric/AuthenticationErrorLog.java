/*
 * Formats an authentication error callback as a log line holding the numeric code and the message
 * text. A null message prints as "null".
 */
package biometric;

import kotlin.jvm.functions.Function0;

public final class AuthenticationErrorLog implements Function0 {
    public final int errorCode;
    public final CharSequence errorMessage;

    public AuthenticationErrorLog(int errorCode, CharSequence errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke() {
        return "onAuthenticationError(" + this.errorCode + ", " + this.errorMessage + ")";
    }
}
