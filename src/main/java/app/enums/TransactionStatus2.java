/*
 * The int status a finished SDK screen returns in the "transactionStatus" result extra.
 * Success and Completed share 0 and Fail is 1, Canceled 3: the digits BaseFlowActivity writes for them.
 * New (2) is the status when nothing was done, as CallBankDataGJoyModel and the result readers
 * default to 2.
 */
package app.enums;

import androidx.annotation.Keep;

@Keep
public enum TransactionStatus2 {
  Success(0),
  Completed(0),
  Fail(1),
  New(2),
  Canceled(3),
  Pending(4),
  Invalid(5),
  Cancelled(6);

  private final int value;

  TransactionStatus2(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
