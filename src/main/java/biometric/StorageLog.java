/*
 * Builds one of three log messages around a single string value, chosen by kind.
 */
package biometric;

import text.StringUtils;

import kotlin.jvm.functions.Function0;

public final class StorageLog implements Function0 {
    public final int kind;
    public final String value;

    public StorageLog(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        String text = this.value;
        // Kind 0 reports storage used before initialization, kind 1 reports a failed key deletion
        // from the key store, and any other kind gives the integration-meta message for an app id.
        if (currentKind != 0) {
            if (currentKind != 1) {
                return "MoEFlutter_MoEInitializer addIntegrationMeta(): Add Integration Meta for AppId : " + text;
            }
            return "Unable to delete key from KeyStore _CM_" + text;
        }
        return StringUtils.appendObjectThenString(new StringBuilder("User tried to access storage '"), text, "', before initialization");
    }
}
