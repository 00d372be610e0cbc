/*
 * Builds a bottom sheet whose image, texts and action button change when highlighted is true. Null
 * or false keeps the layout's defaults with a 130dp image. Both clickable views go through
 * ConfirmDialogClickListener, and the action button launches a screen only when callback is set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.home.HomeLoadingCallback
import app.ui.R
import app.ui.binding.StrokeButtonBinding2
import io.sentry.hints.i_2
import app.window.WindowUtils

class ConfirmDialog(context: Context, val highlighted: Boolean?) : Dialog(context) {

    /**
     * Inflated in onCreate, so it must not be read before the dialog is created.
     */
    lateinit var binding: StrokeButtonBinding2
    var callback: HomeLoadingCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StrokeButtonBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Converts dp to pixels with rounding. At density 2.0, 130dp gives (260 + 0.5).toInt() =
        // 260 px, and the highlighted 150dp gives 300 px.
        val scale: Float = binding.secondImage.resources.displayMetrics.density
        var width = (130 * scale + 0.5f).toInt()
        binding.secondImage.layoutParams.width = width
        var height = (130 * scale + 0.5f).toInt()
        binding.secondImage.layoutParams.height = height

        if(highlighted == true) {
            width = (150 * scale + 0.5f).toInt()
            binding.secondImage.layoutParams.width = width
            height = (150 * scale + 0.5f).toInt()
            binding.secondImage.layoutParams.height = height

            val comingSoon = binding.root.context.getDrawable(R.drawable.ic_kyc_update_info)
            binding.secondImage.setImageDrawable(comingSoon)

            val actionText = binding.root.context.getString(R.string.confirmation_button_label)
            binding.actionView.text = actionText

            val titleText = binding.root.context.getString(R.string.kyc_verification_required_title)
            binding.titleView.text = titleText

            val rootContext = binding.root.context
            val subText = rootContext.getString(R.string.dis_eid2)
            // Prefixes the subtitle with a red asterisk. The span covers exactly the two
            // characters of "* ".
            val red = SpannableString("* ")
            red.setSpan(ForegroundColorSpan(Color.RED), 0, red.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val ssBuilder = SpannableStringBuilder()
            ssBuilder.append(red)
            ssBuilder.append(subText)
            binding.subtitleView.text = ssBuilder
            binding.subtitleView.visibility = View.VISIBLE

            val btText = binding.root.context.getString(R.string.kyc_verification_action)
            binding.button.text = btText
            // The cast below needs this background to resolve to a GradientDrawable, or a
            // ClassCastException is thrown.
            val btBackground  =  i_2.b0(rootContext,app.ui.R.drawable.button_bg_main)
            binding.button.background = btBackground

            val gDrawable = binding.button.background
            val mainBgColor = i_2.I()
            (gDrawable as GradientDrawable).setColor(mainBgColor)

            //init the text color
            val mainTextColor = i_2.K()
            binding.button.setTextColor(mainTextColor)

        }
        // Full width and content height, pinned to the bottom over a transparent window colour.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }

        // firstImage only dismisses. The button also starts the KYC flow of the callback's home page
        // before dismissing.
        binding.firstImage.setOnClickListener(ConfirmDialogClickListener(this,0))
        binding.button.setOnClickListener(ConfirmDialogClickListener(this,1))

    }
}
