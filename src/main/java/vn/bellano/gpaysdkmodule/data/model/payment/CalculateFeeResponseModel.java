/*
 * Fee quote read from JSON, with the fee and the VAT held as separate whole-number amounts.
 */
package vn.bellano.gpaysdkmodule.data.model.payment;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class CalculateFeeResponseModel {
  @SerializedName("fee")
  private int fee;

  @SerializedName("vat")
  private int vat;

  public final int getFee() {
    return fee;
  }

  /**
   * Adds the two parts: for example, fee 10000 and vat 1000 give 11000.
   */
  public final int getTotalFee() {
    return fee + vat;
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
