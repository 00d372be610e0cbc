/*
 * Stands in for the local-auth plugin's reply (outside code, not served).
 */
package localauthmessages

import io.flutter.plugins.localauth.AuthResult

fun interface AuthResultCallback { fun success(result: AuthResult?) }
