/*
 * A separate Gson TypeToken subclass that also captures RecentlyContactsModel, keeping its type at
 * runtime.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.wallet.RecentlyContactsModel;

public final class AppSharedPreferencesKt$getListRecentlyLocalOld$type$1 extends TypeToken<RecentlyContactsModel> {
}
