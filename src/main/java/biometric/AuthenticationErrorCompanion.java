/*
 * The companion object of AuthenticationError, held in its Companion field.
 */
package biometric;

public final class AuthenticationErrorCompanion {
}
