/*
 * Stand-in for the Facebook SDK (not served): the callback that a dialog's outcome is reported to.
 * Written from the callers (ActivityResultHandler, ShareResultCallback).
 */
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: Exception)
}
