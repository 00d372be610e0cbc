/*
 * Stands in for the analytics plugin's helper (outside code, not served): the analytics instance its
 * calls go to.
 */
package firebasebridge

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHelper(@JvmField val analytics: FirebaseAnalytics = FirebaseAnalytics())
