/*
 * Keeps the looping top banner in range once a swipe settles, then refreshes the page indicator on
 * the UI thread through BannerUpdateTask type 0.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

class BannerPageListener(
    private val bannerCount: Int,
    private val fragment: HomePageFragment,
    private val model: ConfigModel
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // State 0 is ViewPager2's idle state, so the jump happens only after the scroll animation
        // ends.
        if (state == 0) {
            val size = bannerCount
            fragment.run {
                // Wrap around at the duplicated first and last pages of the looping banner
                if (size > 1) {
                    val current = binding!!.pager.currentItem
                    when (current) {
                        // With bannerCount 5, landing on page 4 jumps to page 1 and landing on
                        // page 0 jumps to page 3, both without animation. Counts of 0 or 1 never
                        // jump.
                        size - 1 -> binding!!.pager.setCurrentItem(1, false)
                        0 -> binding!!.pager.setCurrentItem(size - 2, false)
                    }
                }

                requireActivity().runOnUiThread(BannerUpdateTask(0, this, model))
            }
        }
    }
}
