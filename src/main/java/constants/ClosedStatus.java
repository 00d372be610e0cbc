/*
 * The status a support ticket carries once it is closed.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public enum ClosedStatus {
  DONE("DONE");

  private final String value;

  ClosedStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
