/*
 * The payment channel of a linked source (channelId).
 */
package app.enums;

import androidx.annotation.Keep;

@Keep
public enum ChannelType {
  Napas("NAPAS");

  private final String value;

  ChannelType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
