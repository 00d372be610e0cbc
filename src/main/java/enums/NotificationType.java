/*
 * The action a notification payload names; RouterUtils routes on the value, HomePageActivity
 * opens the detail for NOTI_DETAILS and QrCodeActivity reads MyQR from its "type" extra.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum NotificationType {
  TransDetail("TransDetail"),
  KycSuccess("KycSuccess"),
  KycProcessing("KycProcessing"),
  KycFail("KycFail"),
  KycStart("KycStart"),
  KycProfileInfo("KycProfileInfo"),
  LinkBankSuccess("LinkBankSuccess"),
  LinkBankFail("LinkBankFail"),
  UnLinkBankSUCCESS("UnLinkBankSUCCESS"),
  SupportDetails("SupportDetails"),
  Bill("Bill"),
  MyBill("MyBill"),
  AllOtherService("AllOtherService"),
  QrScanner("QrScanner"),
  MyQR("MyQR"),
  TransferIBFT("TransferIBFT"),
  NOTI_DETAILS("NOTI_DETAILS");

  private final String value;

  NotificationType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
