/*
 * The login screens' event tracker: LoginFragment and ForgotPasscodeActivity each create one while
 * their view is built; it carries no state of its own.
 */
package tracking

class EventTracker
