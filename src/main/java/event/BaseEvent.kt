/*
 * The UI sink that requests report to: the loading state and errors. Screens and callbacks name
 * their handlers differently, so each call falls through to the next name until one is
 * implemented: setLoading -> showLoading -> onLoading -> onLoadingChanged, and
 * showError -> onError -> onErrorResponse. setBackgroundState records whether the SDK runs in the
 * background.
 */
package event

import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

interface BaseEvent {
    fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    fun showLoading(isLoading: Boolean) = onLoading(isLoading)

    fun onLoading(isLoading: Boolean) = onLoadingChanged(isLoading)

    fun onLoadingChanged(isLoading: Boolean) {}

    fun showError(error: BaseErrorModel) = onError(error)

    fun onError(error: BaseErrorModel) = onErrorResponse(error)

    fun onErrorResponse(error: BaseErrorModel) {}

    fun setBackgroundState(isBackground: Boolean) {}

    /** A failed request whose answer carries no error to show: a generic error toast. */
    fun showErrorToast() {}
}
