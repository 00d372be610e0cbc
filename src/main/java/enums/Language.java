/*
 * The two SDK languages; the value is the language code kept in SdkState.language, sent as
 * Accept-Language and used to build the Locale.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum Language {
  Vi("vi"),
  En("en");

  private final String value;

  Language(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
