/*
 * The state of a UI resource (BaseResponse): loading, success, error, or login needed.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum ResultStatus {
  SUCCESS, ERROR, LOADING, LOGIN_REQUEST;
}
