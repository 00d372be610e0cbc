/*
 * The partner (tenant) the SDK runs for; the value is compared with SdkState.clientName, the
 * tenant code the host passes (e.g. "BELLANO").
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum PartnerType {
  BELLANO("BELLANO"),
  MOVIPAY("MOVIPAY"),
  GALAXYJOY("GALAXYJOY"),
  VIETJET_APP("VIETJET_APP"),
  VIETJET_WEB("VIETJET_WEB");

  private final String value;

  PartnerType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
