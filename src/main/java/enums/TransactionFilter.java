/*
 * The filter of a transaction-history page; ALL is the first page, which lists every service.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum TransactionFilter {
  ALL("ALL");

  private final String value;

  TransactionFilter(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
