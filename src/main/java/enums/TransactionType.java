/*
 * The kind of a transaction on the result screens; the value is the service code the screens
 * pass on (a transfer is also set as the literal "TRANSFER").
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum TransactionType {
  TOPUP("TOPUP"),
  TRANSFER("TRANSFER"),
  QRCODE("QRCODE"),
  WITHDRAW("WITHDRAW"),
  TRANSFER_MERCHANT("TRANSFER_MERCHANT");

  private final String value;

  TransactionType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
