/*
 * A transaction's status as the server writes it in the "status" field (TransactionModel maps the
 * string to one of these; OTHER is never produced by that mapping).
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum TransactionStatus {
  SUCCESS("SUCCESS"),
  PENDING("PENDING"),
  FAILED("FAILED"),
  OTHER("OTHER");

  private final String value;

  TransactionStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
