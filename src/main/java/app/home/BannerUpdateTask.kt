/*
 * Runs one banner step on the UI thread. Type 0 only refreshes the page indicator with the number
 * of top banners. Any other type first jumps the pager to item 1 without animation, then refreshes
 * the indicator. A step that runs after the view is gone does nothing.
 */
package app.home

import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

class BannerUpdateTask(
    private val type: Int,
    private val fragment: HomePageFragment,
    private val model: ConfigModel
) : Runnable {

    override fun run() {
        when (type) {
            0 -> HomePageFragment.updatePageIndicator(fragment, model.image.topBanner.size)
            else -> {
                fragment.binding?.pager?.setCurrentItem(1, false)
                HomePageFragment.updatePageIndicator(fragment, model.image.topBanner.size)
            }
        }
    }
}
