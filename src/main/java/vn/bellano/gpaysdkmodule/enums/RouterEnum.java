/*
 * Lists the SDK's navigation targets, each tied to a fixed route string.
 */
package vn.bellano.gpaysdkmodule.enums;

import androidx.annotation.Keep;

@Keep
public enum RouterEnum {
  Topup("Topup"),
  Transfer("Transfer"),
  Withdraw("Withdraw"),
  ScannerQR("SCANNER_QR"),
  PaymentVJ("PaymentVJ"),
  PaymentGJ("PaymentGJ"),
  LinkBank("LinkBank"),
  Home("HomePage"),
  PaymentUPC("PaymentUPC"),
  Notifications("Notifications"),
  EkycWithNFC("TrueId"),
  EkycWithNFCGJOYV2("TrueId_V2"),
  EnrollVJ("EnrollVJ"),
  AuthenVJ("AuthenVJ"),
  EkycAgentVJ("EkycAgentVJ");

  /**
   * The route string can differ from the constant name, for example Home maps to "HomePage", so
   * compare with getValue() rather than name().
   */
  private final String value;

  RouterEnum(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
