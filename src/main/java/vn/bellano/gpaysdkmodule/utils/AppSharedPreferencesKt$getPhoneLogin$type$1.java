/*
 * Captures PhoneLoginModel as a Gson TypeToken argument, so getType yields it for JSON conversion.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.PhoneLoginModel;

public final class AppSharedPreferencesKt$getPhoneLogin$type$1 extends TypeToken<PhoneLoginModel> {
}
