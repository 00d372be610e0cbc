/*
 * The linked-card list's click owner: holds the screen whose taps the list's click handlers
 * (ClickDispatcher kind 9, DispatchClickListener kind 20) track and navigate from.
 */
package app.tracking

import androidx.fragment.app.Fragment

class TrackingAction(val fragment: Fragment, val kind: Int)
