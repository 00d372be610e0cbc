/*
 * The "status" the take-id check returns in resData when the id was taken.
 */
package constant;

import androidx.annotation.Keep;

@Keep
public enum TakeIdStatus {
  TAKE_ID_OK("TAKE_ID_OK");

  private final String value;

  TakeIdStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
