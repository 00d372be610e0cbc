/*
 * A profile's KYC review status as the server writes it (kycStatus.status).
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum ProfileStatus {
  REVIEW("REVIEW"),
  KYC_OK("KYC_OK"),
  NXT_TAKE_VISA("NXT_TAKE_VISA"),
  TAKE_SELFIE_OK("TAKE_SELFIE_OK"),
  WAITING_EXTRAC_DATA("WAITING_EXTRAC_DATA"),
  UPD_KYC_PROFILE("UPD_KYC_PROFILE");

  private final String value;

  ProfileStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
