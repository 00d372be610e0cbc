/*
 * An action kept until its dispatcher runs it.
 */
package actions

fun interface PendingAction { fun perform() }
