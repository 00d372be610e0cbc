/*
 * Maps a JSON result holding a data object with request and transaction ids, plus a list of
 * messages; neither field has a default, so either is null when its key is missing.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class ApiResultModel {
  @SerializedName("data")
  private DataLiveNessModel data;

  @SerializedName("messages")
  private List<MessagesLiveNessModel> messages;

  public final DataLiveNessModel getData() {
    return data;
  }

  public final List<MessagesLiveNessModel> getMessages() {
    return messages;
  }

  public final void setData(DataLiveNessModel data) {
    this.data = data;
  }

  public final void setMessages(List<MessagesLiveNessModel> messages) {
    this.messages = messages;
  }
}
