/*
 * The kind of a decoded QR code, as the QR info response's type names it.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum QrType {
  TYPE_1_DYNAMIC("TYPE_1_DYNAMIC"),
  TYPE_1_STATIC("TYPE_1_STATIC"),
  TYPE_2("TYPE_2"),
  TYPE_3("TYPE_3"),
  TYPE_4("TYPE_4");

  private final String value;

  QrType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
