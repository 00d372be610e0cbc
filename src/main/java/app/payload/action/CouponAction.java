/*
 * Copies the action type string and JSON payload from a given TaskDispatcher and attaches a coupon
 * code string. toString prints the type, the payload and the code.
 */
package app.payload.action;

import app.dispatch5.TaskDispatcher;
import app.util.IntentExtras;

import org.json.JSONObject;

public final class CouponAction extends TaskDispatcher {
    public final String couponCode;

    public CouponAction(TaskDispatcher taskDispatcher, String str) {
        // Only the two values from the source dispatcher are copied. A wrong runtime type in
        // either one fails here with ClassCastException.
        super((String) taskDispatcher.primary, (JSONObject) taskDispatcher.secondary);
        this.couponCode = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CouponAction(actionType=");
        sb.append((String) this.primary);
        sb.append(", payload=");
        sb.append((JSONObject) this.secondary);
        sb.append(", couponCode='");
        // The finished text comes from IntentExtras.concat, which gets the builder, the code and
        // the closing characters.
        return IntentExtras.concat(sb, this.couponCode, "')");
    }
}
