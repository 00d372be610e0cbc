/*
 * The backend environment FeatureFlags selects the base URL by.
 */
package enums;

import androidx.annotation.Keep;

@Keep
public enum Environment {
  UAT, PROD;
}
