/*
 * The issuer of a scanned QR code.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum IssuerType {
  BELLANO("BELLANO");

  private final String value;

  IssuerType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
