/*
 * Holds the same fee and vat pair as CalculateFeeResponseModel but has no total; each reads 0 when
 * its key is absent.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class FeeModel {
  @SerializedName("fee")
  private int fee;

  @SerializedName("vat")
  private int vat;

  public final int getFee() {
    return fee;
  }

  public final int getVat() {
    return vat;
  }

  public final void setFee(int fee) {
    this.fee = fee;
  }

  public final void setVat(int vat) {
    this.vat = vat;
  }
}
