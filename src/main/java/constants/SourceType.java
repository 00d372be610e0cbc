/*
 * The id of the wallet's own sources of funds in the source list; any other id is a linked bank.
 * The values are the card types the source list gives those sources.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum SourceType {
  Wallet("WALLET"),
  SubWallet("SUB_WALLET"),
  SkyPoint("SKY_POINT");

  private final String value;

  SourceType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
