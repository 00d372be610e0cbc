/*
 * Captures BankDataLocalModel as a Gson TypeToken argument, so getType yields it for JSON
 * conversion.
 */
package vn.bellano.gpaysdkmodule.utils;

import com.google.gson.reflect.TypeToken;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankDataLocalModel;

public final class AppSharedPreferencesKt$getBankIBFTData$type$1 extends TypeToken<BankDataLocalModel> {
}
