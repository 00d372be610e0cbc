/*
 * The home page's banner section (HomeListAdapter kind 1, held in the adapter's data): a tapped
 * banner navigates to its action from the host fragment's activity.
 */
package app.home

import androidx.fragment.app.Fragment

class HomeSectionListener(@JvmField val host: Fragment)
