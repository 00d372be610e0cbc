/*
 * The kind of flow a screen was opened for, passed between screens as the "flowEnum" extra
 * (its value) and compared by value.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum ActionType {
  Normal("Normal"),
  Payment("Payment"),
  TopupGJ("TopupGJ"),
  LinkBankFromTopup("LinkBankFromTopup"),
  ScanQRRequestLinkBank("ScanQRRequestLinkBank");

  private final String value;

  ActionType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
