/*
 * A callback that reloads the fragment's web view only while reloadOnRedirectFailure is set.
 */
package co.belrabex.hyperkyc.ui

internal class ReloadOnRedirectFailure(private val fragment: WebViewFragment) : () -> Unit {
    override fun invoke() {
        reloadIfNeeded()
    }

    private fun reloadIfNeeded() {
        if (fragment.reloadOnRedirectFailure) {
            fragment.binding.webView.reload()
        }
    }
}
