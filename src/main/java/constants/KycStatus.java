/*
 * The outcome of an eKYC run, passed to the result screen as the "statusResultKyc" argument.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum KycStatus {
  KYC_SUCCESS("KYC_SUCCESS"),
  KYC_WAITING("KYC_WAITING"),
  KYC_FAIL("KYC_FAIL"),
  ERROR_KYC("ERROR_KYC"),
  ERROR_RETRY_5_TIMES("ERROR_RETRY_5_TIMES");

  private final String value;

  KycStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
