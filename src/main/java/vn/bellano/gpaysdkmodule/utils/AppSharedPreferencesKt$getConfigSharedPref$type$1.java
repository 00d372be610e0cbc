/*
 * Captures ConfigLocalModel as a Gson TypeToken argument, so getType yields it for JSON
 * conversion.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigLocalModel;

public final class AppSharedPreferencesKt$getConfigSharedPref$type$1 extends TypeToken<ConfigLocalModel> {
}
