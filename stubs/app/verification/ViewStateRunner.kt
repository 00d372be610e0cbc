/*
 * Stands in for a library's feature switch (outside code, not served under this name): whether the
 * feature is on, which picks the runnable a dispatcher runs.
 */
package app.verification

class ViewStateRunner(@JvmField var isEnabled: Boolean)
