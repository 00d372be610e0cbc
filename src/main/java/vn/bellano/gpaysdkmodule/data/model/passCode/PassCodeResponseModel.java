/*
 * Read-only model of a token code and its masked form, filled from the capitalized JSON keys.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PassCodeResponseModel {
  @SerializedName("TokenCode")
  private final String tokenCode;

  @SerializedName("TokenMask")
  private final String tokenMask;

  /**
   * Sets both fields to empty strings so that absent keys stay non-null.
   */
  public PassCodeResponseModel() {
    this.tokenCode = "";
    this.tokenMask = "";
  }

  public final String getTokenCode() {
    return this.tokenCode;
  }

  public final String getTokenMask() {
    return this.tokenMask;
  }
}
