/*
 * Shows full-screen pages of bitmaps in a ViewPager2, with a header holding a close icon and a
 * page counter. onCreate builds the window, binds the pager to pagerAdapter at currentPage and
 * registers a page callback. If imagePath is not empty, it also decodes that file into images.
 * Tapping the content area calls toggleHeader, which hides or restores the header and turns
 * swiping off or on with it. currentPage and images must be set before the dialog is shown,
 * because onCreate reads them once for the start page and the counter.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.bank.ui.HomeListAdapter
import pager.PageChangeCallback
import otherservice.HomeActionListener as PagerCallback
import app.window.WindowUtils
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

class ImageViewerDialog(context: Activity) : Dialog(context), PagerCallback {
    /**
     * These are assigned in onCreate, and toggleHeader reads layoutHeader and viewPager, so
     * calling it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    lateinit var tvTitle: CustomTextView
    lateinit var layoutHeader: ConstraintLayout
    val imagePath = ""
    val pagerAdapter = HomeListAdapter(this)
    var images = arrayListOf<Bitmap>()
    var currentPage = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_viewer)
        window?.run {
            WindowUtils.setBackgroundColor(0, this)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        val params = window?.attributes
        params?.y = context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
        window?.attributes = params
        // Touches outside the dialog do not cancel it, so only the close icon or the back key
        // closes it.
        setCanceledOnTouchOutside(false)
        val mCurrentPath = imagePath
        findViewById<ImageView>(R.id.icVault)!!.visibility = View.INVISIBLE
        tvTitle = findViewById(R.id.tvTitleCustomHeader)!!
        findViewById<ImageView>(R.id.icClose)!!.setOnClickListener(HeaderClickListener(this, 0))
        viewPager = findViewById(R.id.viewPager)!!
        viewPager.adapter = pagerAdapter
        // smoothScroll is false, so the pager opens directly on currentPage without animating
        // through the earlier pages.
        viewPager.setCurrentItem(currentPage, false)
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this, 2))
        try {
            if (mCurrentPath.isNotEmpty()) {
                // A successful decode replaces the list with a single bitmap and hands it to the
                // adapter, so a non-empty path shows exactly one page.
                images = arrayListOf()
                images.add(BitmapFactory.decodeFile(mCurrentPath))
                pagerAdapter.extraData = images
                pagerAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // A failed decode leaves the current image list unchanged.
        }

        // The counter is 1-based: with currentPage 0 and three images it reads "1/3", and with no
        // images it reads "1/0".
        tvTitle.text = "${currentPage + 1}/${images.size}"
        layoutHeader = findViewById(R.id.layoutHeader)!!
        findViewById<FrameLayout>(R.id.contentContainer)!!.setOnClickListener(HeaderClickListener(this, 1))
    }

    fun toggleHeader() {
        val lp = window?.attributes
        if (layoutHeader.visibility == View.VISIBLE) {
            lp?.y = 0
            layoutHeader.visibility = View.GONE
            // Swiping is disabled while the header is hidden and enabled again when the header
            // returns.
            viewPager.isUserInputEnabled = false
        } else {
            lp?.y = context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
            layoutHeader.visibility = View.VISIBLE
            viewPager.isUserInputEnabled = true
        }
        // The attributes are reassigned so the window applies the changed y offset.
        window?.attributes = lp
    }
}
