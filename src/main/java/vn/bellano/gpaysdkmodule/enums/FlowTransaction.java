/*
 * The money flow a source-of-funds list is shown for; SourceResponseModel picks its limits by it.
 */
package vn.bellano.gpaysdkmodule.enums;

import androidx.annotation.Keep;

@Keep
public enum FlowTransaction {
  Payment("Payment"),
  Topup("Topup"),
  Transfer("Transfer"),
  TransferIBFT("TransferIBFT"),
  Withdraw("Withdraw");

  private final String value;

  FlowTransaction(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
