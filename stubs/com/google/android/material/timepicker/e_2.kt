/*
 * Stands in for material's time-picker class e_2 (com.google.android.material.timepicker, which material 1.2.1, the
 * version the pom serves, does not have): the deferred step c() that dispatch.RunnableDispatcher's kind 22 runs on it.
 * Nothing in the project builds one; a time picker that does supplies the step.
 */
package com.google.android.material.timepicker

abstract class e_2 {
    abstract fun c()
}
