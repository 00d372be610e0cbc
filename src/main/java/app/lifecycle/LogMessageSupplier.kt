/*
 * Supplies fixed log texts for the lifecycle code as zero-argument functions, so callers hand
 * Logger a message producer instead of a ready string. Each instance keeps one integer selector,
 * and invoke maps it to its text on every call. The companion holds one shared instance per
 * message, so call sites reuse these rather than constructing their own.
 */
package app.lifecycle

/**
 * The selector picks the text. Any value outside 0 to 14, including negatives, falls to the
 * registerForObservers text, which is how 15 gets its message.
 */
class LogMessageSupplier(
    private val clazz: Int
) : () -> String {

    override fun invoke(): String {
        // Only a branch runs per call, so an instance always returns the same string. For example,
        // onForegroundMessage, selector 7, always yields the "Application in foreground." text.
        return when (clazz) {
            0 -> "Core_LifecycleManager addObserver() : "
            1 -> "Core_LifecycleManager addObserver() : "
            2 -> "Core_LifecycleManager notifyListeners() : "
            3 -> "Core_LifecycleManager notifyListeners() : "
            4 -> "Core_LifecycleManager onAppBackground() : Application goes to background."
            5 -> "Core_LifecycleManager onAppBackground() : Executing App background task"
            6 -> "Core_LifecycleManager onAppBackground() : Executed App background task"
            7 -> "Core_LifecycleManager onAppForeground() : Application in foreground."
            8 -> "Core_LifecycleManager onAppForeground() : Executing App foreground task"
            9 -> "Core_LifecycleManager onAppForeground() : Executed App foreground task"
            10 -> "Core_LifecycleManager onAppForeground() : "
            11 -> "Core_LifecycleManager registerActivityLifecycleObserver() : "
            12 -> "Core_LifecycleManager registerActivityLifecycleObserver() : "
            13 -> "Core_LifecycleManager registerForApplicationLifecycle() : "
            14 -> "Core_LifecycleManager registerForApplicationLifecycle() : "
            else -> "Core_LifecycleManager registerForObservers() : "
        }
    }

    /**
     * Selectors run 0 to 15 in declaration order. Several pairs, such as 0 and 1 or 13 and 14,
     * give identical text and differ only in whether the normal path or the catch block uses them.
     */
    companion object {
        val addObserverMessage = LogMessageSupplier(0)
        val addObserverErrorMessage = LogMessageSupplier(1)
        val notifyListenersMessage = LogMessageSupplier(2)
        val notifyListenersErrorMessage = LogMessageSupplier(3)
        val onBackgroundMessage = LogMessageSupplier(4)
        val backgroundTaskStartMessage = LogMessageSupplier(5)
        val backgroundTaskDoneMessage = LogMessageSupplier(6)
        val onForegroundMessage = LogMessageSupplier(7)
        val foregroundTaskStartMessage = LogMessageSupplier(8)
        val foregroundTaskDoneMessage = LogMessageSupplier(9)
        val onForegroundErrorMessage = LogMessageSupplier(10)
        val registerActivityObserverMessage = LogMessageSupplier(11)
        val registerActivityObserverErrorMessage = LogMessageSupplier(12)
        val registerApplicationLifecycleMessage = LogMessageSupplier(13)
        val registerApplicationLifecycleErrorMessage = LogMessageSupplier(14)
        val registerObserversMessage = LogMessageSupplier(15)
    }
}
