/*
 * Gives the SDK's screens shared behaviour: themed drawables from ThemeColors, a TrueIdViewModel
 * shared across the activity, a retry counter that ends verification on lockout, click debouncing,
 * a step bar drawn after layout, and show/hide of the shared progress dialog. viewModel is
 * assigned in onCreate, so registerRetry and buildStepBar need it to have run. Step bar colors
 * come from TrueID.configUI when a valid hex string is set, then from a resource string if
 * SdkHelper is initialized, then from a literal.
 */
package vng.com.vn.trueid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import vng.com.vn.trueid.models.SecurityEx
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach when the context is an Activity; null before that or when it is not one.
     */
    private var activity: Activity? = null
    private var clickLocked = false
    lateinit var viewModel: TrueIdViewModel
    /**
     * Counts registerRetry calls for this fragment instance; nothing here lowers it, so after the
     * limit every later call also returns true.
     */
    protected var retryCount = 0
    /**
     * Falls back to requireActivity, which throws IllegalStateException when the fragment is not
     * attached.
     */
    fun getHostActivity(): Activity = activity ?: requireActivity()

    // The screens read the host activity both as a property and as a call.
    val hostActivity: Activity @JvmName("hostActivityValue") get() = getHostActivity()
    fun hostActivity(): Activity = getHostActivity()

    /** The shared TrueIdViewModel; the screens' step calls go through it. */
    @JvmName("stepViewModel")
    fun getViewModel(): TrueIdViewModel = viewModel
    fun stepListener(): TrueIdViewModel = viewModel
    fun skipStep() = viewModel.nextStep()

    val watermarkResId: Int @JvmName("watermarkResIdValue") get() = getWatermarkResId()
    fun watermarkResource(): Int = getWatermarkResId()
    fun primaryButtonBackground(): GradientDrawable = createButtonBackground()
    fun actionButtonBackground(): GradientDrawable = createButtonBackground()
    fun secondaryButtonBackground(): GradientDrawable = createOutlineBackground()
    fun setupProgress(progressBarLayout: LinearLayout, name: String) = buildStepBar(progressBarLayout, name)
    fun showStepProgress(progressBarLayout: LinearLayout, name: String) = buildStepBar(progressBarLayout, name)
    @JvmName("buildStepBarOn")
    fun LinearLayout.buildStepBar(name: String) = buildStepBar(this, name)
    fun applyCustomFont(view: TextView) = view.applyCustomFont()
    fun dismissProgress() = postToUi()

    /** Hooks a screen overrides to wire its clicks and to style its views. */
    open fun bindListeners() {}
    open fun applyTheme() {}

    /**
     * Has no fill, only a 1-pixel secondaryColor stroke with the theme's corner radius.
     */
    fun createOutlineBackground(): GradientDrawable {
        return GradientDrawable().apply {
            val colors = ThemeColors.colors
            cornerRadius = colors.getBorderRadius().toFloat()
            setStroke(1, colors.getSecondaryColor())
        }
    }

    fun createButtonBackground(): GradientDrawable {
        return GradientDrawable().apply {
            val colors = ThemeColors.colors
            setColor(colors.getPrimaryColor())
            cornerRadius = colors.getBorderRadius().toFloat()
            setStroke(0, colors.getPrimaryColor())
        }
    }

    fun getWatermarkResId(): Int {
        val colors = ThemeColors.colors
        // Picks the watermark that contrasts with the background: white on a dark background, dark
        // otherwise.
        return if (colors.isDarkColor(colors.getBackgroundColor())) {
            // dark background
            R.drawable.trueid_watermark_white
        } else {
            // light background
            R.drawable.trueid_watermark_dark
        }
    }

    fun createInputBorder(): GradientDrawable {
        return GradientDrawable().apply {
            val colors = ThemeColors.colors
            setColor(colors.getBackgroundColor())
            // Input corners are a quarter of the theme radius, e.g. borderRadius 16 gives 4f.
            cornerRadius = colors.getBorderRadius().toFloat() / 4
            val defaultHex = if (Helpers2.isInitialized()) {
                Helpers2.getActivity().getString(R.color.true_border_input_color)
            } else {
                "#FFFFFF"
            }
            // A configured borderInputColor takes precedence; Color.parseColor throws
            // IllegalArgumentException if the chosen string cannot be parsed.
            setStroke(
                2, Color.parseColor(
                    colors.getConfigColor("borderInputColor") ?: defaultHex
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so all its fragments share one TrueIdViewModel and see the same
        // screenList.
        viewModel = ViewModelProvider(requireActivity())[TrueIdViewModel::class.java]
        viewModel = ViewModelProvider(requireActivity())[TrueIdViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        System.currentTimeMillis()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as? Activity
    }

    /**
     * Only logs by default; subclasses override it to react to an intent delivered to the host
     * activity.
     */
    open fun handleNewIntent(intent: Intent) {
        Helpers2.logDebug("${javaClass.name} onNewIntent onNewIntent")
    }

    override fun onResume() {
        Helpers2.logDebug("${javaClass.name} onResume onResume")
        super.onResume()
    }

    /**
     * Returns true once the count reaches TrueID.maxRetry(). At that point it clears the session,
     * sets a LOCK_OUT error and finishes verification. With maxRetry 3, the first two calls return
     * false and the third returns true.
     */
    fun registerRetry(): Boolean {
        retryCount++
        if (retryCount >= TrueID.maxRetry()) {
            SessionState.session.clear()
            SessionState.error = TrueError(
                SecurityEx.LOCK_OUT.code,
                SecurityEx.LOCK_OUT.toString()
            )
            viewModel.finishVerificationStatic()
            return true
        }

        return false
    }


    /**
     * Returns true when the click must be ignored. The first call locks and returns false, and any
     * call within delay ms returns true, e.g. a tap 300 ms later with the default 1000.
     */
    open fun guardClick(delay: Long = 1000): Boolean {
        if (clickLocked) {
            Helpers2.logDebug(" checkClick checkClick checkClick true")
            return true
        }
        clickLocked = true
        Handler(Looper.getMainLooper()).postDelayed({ clickLocked = false }, delay)
        Helpers2.logDebug(" checkClick checkClick checkClick false")
        return false
    }

    fun buildStepBar(progressBarLayout: LinearLayout, name: String) {
        val trueIDSingleton = TrueID

        // Draws nothing when the step bar is disabled or the flow has only one screen.
        if (!trueIDSingleton.isShowStepBar || viewModel.screenList.size == 1) return

        val spacing = if (trueIDSingleton.getConfigUI().has("defaultSpacing")) {
            trueIDSingleton.getConfigUI().getInt("defaultSpacing")
        } else {
            18
        }
        setMargins2(
            progressBarLayout,
            Helpers2.dpToPx(spacing),
            Helpers2.dpToPx(spacing),
            Helpers2.dpToPx(spacing),
            0
        )
        // A SCAN screen is left out of the width division, e.g. [SCAN, A, B] gives itemCount 2.
        val itemCount = if (viewModel.screenList.contains("SCAN")) {
            (viewModel.screenList.size) - 1
        } else {
            viewModel.screenList.size
        }
        var isNameMatched = false
        // Waits for a global layout because measuredWidth is 0 before the first pass. The listener
        // removes itself first, so the layout triggered by the views added below does not run it
        // again.
        progressBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                progressBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutWidth = progressBarLayout.measuredWidth
                // Subtracts one 10-pixel gap between steps, e.g. width 1000 and itemCount 4 give
                // (1000 - 30) / 4 = 242.
                val itemWidth = (layoutWidth - (itemCount - 1) * 10) / itemCount
                Helpers2.logError("nameClass :$name")
                viewModel.screenList.forEach { item ->
                    Helpers2.logDebug("nameClass :$item")
                    if (item == "SCAN") { if (name == item) isNameMatched = true; return@forEach }
                    val textView = LinearLayout(getHostActivity())
                    val layoutParams = LinearLayout.LayoutParams(
                        itemWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    textView.layoutParams = layoutParams
                    // isNameMatched flips at the step equal to name, so later steps get
                    // stepBarBackgroundColor; if name matches no item, every step gets the step
                    // bar color.
                    textView.setBackgroundColor(
                        // steps up to and including the current one use the step bar color
                        if (name == item || !isNameMatched) {
                            if (name == item) {
                                isNameMatched = true
                            }
                            Color.parseColor(
                                TrueID.configUI.run {
                                    if (has("stepBarColor")) {
                                        val color = getString("stepBarColor")
                                        // Only "#" strings of 7 or 9 characters are accepted;
                                        // anything else falls through to the resource or literal
                                        // default.
                                        if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                                            getString("stepBarColor")
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } ?: if (Helpers2.isInitialized()) {
                                    Helpers2.getActivity().getString(R.color.true_step_bar_color)
                                } else {
                                    "#1780DE"
                                }
                            )
                        } else {
                            Color.parseColor(
                                TrueID.configUI.run {
                                    if (has("stepBarBackgroundColor")) {
                                        val color = getString("stepBarBackgroundColor")
                                        if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                                            getString("stepBarBackgroundColor")
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } ?: if (Helpers2.isInitialized()) {
                                    Helpers2.getActivity().getString(R.color.true_step_bar_background_color)
                                } else {
                                    "#E4F4FF"
                                }
                            )
                        }
                    )
                    textView.orientation = LinearLayout.VERTICAL
                    progressBarLayout.addView(textView)

                    // This 10-pixel spacer after each step supplies the gaps subtracted in
                    // itemWidth.
                    val layout1 = LinearLayout(context)
                    layout1.layoutParams = LinearLayout.LayoutParams(10, ViewGroup.LayoutParams.MATCH_PARENT)
                    progressBarLayout.addView(layout1)
                }
            }
        })
    }

    /**
     * Shows the shared progress dialog on the UI thread; ProgressDialogManager stores it in its
     * single progressDialog slot.
     */
    open fun postUiAction() {
        getHostActivity().runOnUiThread {
            ProgressDialogManager.shower.show(getHostActivity())
        }

    }

    /**
     * Dismisses whatever dialog is stored and clears the slot; with nothing shown, it only sets
     * null again.
     */
    open fun postToUi() {
        getHostActivity().runOnUiThread {
            ProgressDialogManager.progressDialog?.run {
                if (isShowing) dismiss()
            }
            ProgressDialogManager.progressDialog = null
        }
    }

}
