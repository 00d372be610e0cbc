/*
 * Stands in for an outside task-tracking helper shaded into the app: an operation that may be
 * running, the request of a task's state, a task's state (its action and key), a tracked task, and
 * the tracker of waiting and active tasks that tells each task when its set changes. Written from
 * the caller DispatchTask.
 */
package tasks

fun interface Operation {
    fun isRunning(): Boolean
}

class TaskRequest(@JvmField val value: Any?)

class TaskState(@JvmField val action: Runnable, @JvmField val request: TaskRequest?, private val key: Any?) {
    fun key(): Any? = key
}

class TaskItem(@JvmField var state: TaskState?, @JvmField val changeCallback: Runnable) {
    @JvmField var changes = 0
}

class TaskTracker {
    @JvmField val waiting = HashSet<TaskItem>()
    @JvmField val active = HashSet<TaskItem>()
    @JvmField val byKey = HashMap<Any?, Any?>()

    fun notifyChanged(item: TaskItem) {
        item.changes++
        item.changeCallback.run()
    }
}
