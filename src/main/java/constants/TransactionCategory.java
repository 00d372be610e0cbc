/*
 * A wallet transaction's category, with the transaction code the fee and limit services know it by.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum TransactionCategory {
  CASH_OUT("CASHOUT");

  private final String transCode;

  TransactionCategory(String transCode) {
    this.transCode = transCode;
  }

  public final String getTransCode() {
    return transCode;
  }
}
