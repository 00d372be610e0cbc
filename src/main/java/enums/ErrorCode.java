/*
 * The "resCode" values of the backend's response envelope that the callbacks branch on.
 * Success is "000", as BaseResponseModel.isSuccess checks; the other codes are this project's own
 * numbering, which the stand-in server answers with.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum ErrorCode {
  Success("000"),
  RequestNeedAuth("001"),
  RequestNeedOtp("002"),
  PassCodeWrong("003"),
  PassCodeCreate("004"),
  OtpWrong("005"),
  NewPassCodeDup("006"),
  ProcessingLinkBank("007"),
  PassCodeLocked("008");

  private final String value;

  ErrorCode(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
