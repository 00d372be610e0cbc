/*
 * The span level a trace event belongs to.
 */
package app.enums;

import androidx.annotation.Keep;

@Keep
public enum LogSource {
  FLOW, ACTIVITY, FRAGMENT;
}
