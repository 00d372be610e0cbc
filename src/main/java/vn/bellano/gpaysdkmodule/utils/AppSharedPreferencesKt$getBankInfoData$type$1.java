/*
 * A separate Gson TypeToken subclass that also captures BankDataLocalModel, keeping its type at
 * runtime.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankDataLocalModel;

public final class AppSharedPreferencesKt$getBankInfoData$type$1 extends TypeToken<BankDataLocalModel> {
}
