/*
 * Stands in for the social SDK's exception analyzer switch (outside code; the served library is an
 * Android archive the build doesn't link): whether uncaught exceptions are checked for features to
 * turn off. Written from its caller SwitchDispatcher.
 */
package analysis

object ExceptionAnalyzer {
    @JvmStatic @Volatile var enabled: Boolean = false
}
