/*
 * The service code of a top-up or bill service.
 */
package enums;

import androidx.annotation.Keep;

/**
 * The value is the same text as the constant's name, so getValue() and name() agree for each
 * constant; for example, BILL_LOAN gives "BILL_LOAN" both ways.
 */
@Keep
public enum ServiceType {
  TOPUP_MOBILE("TOPUP_MOBILE"),
  TOPUP_DATA("TOPUP_DATA"),
  BILL_ELECTRIC("BILL_ELECTRIC"),
  BILL_WATTER("BILL_WATTER"),
  BILL_INTERNET("BILL_INTERNET"),
  BILL_TV("BILL_TV"),
  BILL_LOAN("BILL_LOAN"),
  BILL_PHONE_FIX("BILL_PHONE_FIX"),
  BILL_PHONE_LATE("BILL_PHONE_LATE");

  private final String value;

  ServiceType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
