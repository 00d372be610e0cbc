/*
 * Stand-in for WorkManager's token of one started piece of work (androidx.work:work-runtime 2.9, not
 * in the 2.7 build). Written from the caller DispatchTask.
 */
package androidx.work.impl

class StartStopToken(@JvmField val workSpecId: String)
