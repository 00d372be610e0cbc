/*
 * Holds the requestId and transactionId pair that ApiResultModel reads under its data key.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class DataLiveNessModel {
  @SerializedName("requestId")
  private String requestId = "";

  @SerializedName("transactionId")
  private String transactionId = "";

  public final String getRequestId() {
    return requestId;
  }

  public final String getTransactionId() {
    return transactionId;
  }

  public final void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public final void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }
}
