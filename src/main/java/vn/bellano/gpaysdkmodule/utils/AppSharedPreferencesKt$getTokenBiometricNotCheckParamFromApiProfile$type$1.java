/*
 * Captures TokenModel as a Gson TypeToken argument, so getType yields that class for JSON
 * conversion.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.profile.TokenModel;

public final class AppSharedPreferencesKt$getTokenBiometricNotCheckParamFromApiProfile$type$1 extends TypeToken<TokenModel> {
}
