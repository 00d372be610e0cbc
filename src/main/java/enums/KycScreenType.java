/*
 * The screen a support ticket or KYC check starts from; the value is the service code a ticket
 * carries and the id its topic is matched against (a ticket without a service code falls back to
 * OtherScreen).
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum KycScreenType {
  LinkBankScreen("LinkBankScreen"),
  CloseWalletScreen("CloseWalletScreen"),
  EKycScreen("EKycScreen"),
  OtherScreen("OtherScreen");

  private final String value;

  KycScreenType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
