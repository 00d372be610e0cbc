/*
 * Stands in for the local-auth plugin (outside code, not served): whether an authentication is in
 * progress, and the results it answers with. Written from the caller CallbackDispatcher.
 */
package io.flutter.plugins.localauth

import java.util.concurrent.atomic.AtomicBoolean

class LocalAuthPlugin { @JvmField val authInProgress = AtomicBoolean(false) }

enum class AuthResult { SUCCESS, FAILURE, ERROR_ALREADY_IN_PROGRESS, ERROR_NO_ACTIVITY, ERROR_NOT_FRAGMENT_ACTIVITY, ERROR_NOT_AVAILABLE, ERROR_NOT_ENROLLED }
