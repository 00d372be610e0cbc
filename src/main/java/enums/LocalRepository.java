/*
 * Which recent transactions AppDataCache returns: all, wallet transfers or bank transfers.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum LocalRepository {
  All, TransferWallet, TransferToBank;
}
