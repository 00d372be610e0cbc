/*
 * Stands in for ML Kit's remote model manager and its registrations (ML Kit internals, not served),
 * under the names the registrar ComponentCreator uses: each registration holds a deferred component,
 * and the manager that holds every registration is the hub app.bridge.PlatformAdapter (kind 0).
 */
package app.bridge

import com.google.firebase.inject.Provider
import matchers.StringArrayMatcher

class AppState2(@JvmField val provider: Provider<StringArrayMatcher>)

