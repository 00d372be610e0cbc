/*
 * The service code of a transaction or a wallet source list (serviceCode).
 */
package app.enums;

import androidx.annotation.Keep;

@Keep
public enum PaymentKind {
  PAYMENT("PAYMENT"),
  TOPUP("TOPUP"),
  WITHDRAW("WITHDRAW"),
  REFUND("REFUND");

  private final String value;

  PaymentKind(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
