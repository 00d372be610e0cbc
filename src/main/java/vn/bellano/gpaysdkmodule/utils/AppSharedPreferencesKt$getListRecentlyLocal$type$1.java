/*
 * Captures RecentlyContactsModel as a Gson TypeToken argument, so getType yields it for JSON
 * conversion.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.wallet.RecentlyContactsModel;

public final class AppSharedPreferencesKt$getListRecentlyLocal$type$1 extends TypeToken<RecentlyContactsModel> {
}
