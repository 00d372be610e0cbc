/*
 * Immutable pair of flags recording whether the FCM token and the secondary token have been sent.
 * Equality compares both flags.
 */
package core.model;


public final class TokenState {

    public final boolean hasSentFcmToken;

    public final boolean hasSentSecondaryToken;

    public TokenState(boolean hasSentFcmToken, boolean hasSentSecondaryToken) {
        this.hasSentFcmToken = hasSentFcmToken;
        this.hasSentSecondaryToken = hasSentSecondaryToken;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenState)) {
            return false;
        }
        TokenState tokenState = (TokenState) other;
        return this.hasSentFcmToken == tokenState.hasSentFcmToken && this.hasSentSecondaryToken == tokenState.hasSentSecondaryToken;
    }

    /**
     * The FCM flag's hash is multiplied by 31 and the secondary flag's hash is added.
     * Boolean.hashCode is 1231 for true and 1237 for false, so (true, false) gives 31*1231+1237 =
     * 39398.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.hasSentSecondaryToken) + (Boolean.hashCode(this.hasSentFcmToken) * 31);
    }

    public final String toString() {
        return new StringBuilder("TokenState(hasSentFcmToken=").append(this.hasSentFcmToken)
                .append(", hasSentSecondaryToken=").append(this.hasSentSecondaryToken).append(')').toString();
    }
}
