/*
 * A person's gender as the KYC profile carries it (the upper-cased "gender" field).
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum KycGender {
  MALE("MALE"),
  FEMALE("FEMALE");

  private final String value;

  KycGender(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
