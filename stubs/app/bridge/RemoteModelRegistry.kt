/*
 * Stands in for ML Kit's remote model manager and its registrations (ML Kit internals, not served),
 * under the names the registrar ComponentCreator uses: each registration holds a deferred component,
 * and the manager holds every registration the container has.
 */
package app.bridge

import com.google.firebase.inject.Provider
import matchers.StringArrayMatcher

class AppState2(@JvmField val provider: Provider<StringArrayMatcher>)

class PlatformAdapter(@JvmField val registrations: Set<AppState2>)
