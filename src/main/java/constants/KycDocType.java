/*
 * The kind of eKYC document or capture; the value goes in the "typeKyc" extra and is compared
 * with the profile's idType.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum KycDocType {
  LivenessTrueId("LivenessTrueId"),
  AdditionalDocument("AdditionalDocument"),
  CCCD_CMND("CCCD_CMND"),
  PP("PP");

  private final String value;

  KycDocType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
