/*
 * Holds a response wrapper whose result is a list: a code, a message, an error message and the
 * items, filled from JSON by Gson through the SerializedName keys.
 */
package vn.bellano.gpaysdkmodule.data.model.base;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class BaseResponseWithListModel<T> {
  @SerializedName("resCode")
  private String resCode = "";

  @SerializedName("resMessage")
  private String resMessage = "";

  @SerializedName("errMessage")
  private String errMessage = "";

  @SerializedName("resData")
  private List<? extends T> resData = new ArrayList<T>();

  public final String getErrMessage() {
    return errMessage;
  }

  public final String getResCode() {
    return resCode;
  }

  @SuppressWarnings("unchecked")
  public final List<T> getResData() {
    return (List<T>) resData;
  }

  public final String getResMessage() {
    return resMessage;
  }

  public final void setErrMessage(String errMessage) {
    this.errMessage = errMessage;
  }

  public final void setResCode(String resCode) {
    this.resCode = resCode;
  }

  public final void setResData(List<? extends T> resData) {
    this.resData = resData;
  }

  public final void setResMessage(String resMessage) {
    this.resMessage = resMessage;
  }
}
