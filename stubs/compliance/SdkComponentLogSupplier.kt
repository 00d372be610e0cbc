/*
 * Stands in for the marketing SDK's log line of its per-instance component (not served): the step (kind)
 * of the component that writes it (3: identifying the user failed).
 */
package compliance

import uikit.ViewLogLine

class SdkComponentLogSupplier(component: SdkComponent, kind: Int) : ViewLogLine(component, kind)
