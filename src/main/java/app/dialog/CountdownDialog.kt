/*
 * Shows a dialog anchored to the window bottom in one of two layouts, chosen by constructor. The
 * BaseFlowActivity form (mode 0) uses ButtonStrokeTextBinding and routes its three controls
 * through RemoveBeneficiaryClickListener. The Context form (mode 1) uses ContentFieldsBinding and
 * CancelCloseClickListener. The public listener is read by those click handlers. When autoDismiss is set,
 * onCreate starts a five-second TicketCountDownTimer and keeps it in timer, so dismiss can cancel
 * it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.bank.link.TicketCountDownTimer
import app.base.BaseFlowActivity
import app.ui.binding.ButtonStrokeTextBinding
import app.ui.binding.ContentFieldsBinding
import app.window.WindowUtils

class CountdownDialog : Dialog {
    /**
     * Countdown length in seconds; onCreate multiplies it by 1000, so 5 gives a 5000 ms timer.
     */
    private val timeoutSeconds = 5
    private val mode: Int
    /**
     * Set by callers. Mode 1 wires its buttons only when this is a non-null CancelCloseListener,
     * and the cast throws if it holds any other type.
     */
    var listener: Any? = null
    private val autoDismiss: Boolean
    var timer: CountDownTimer? = null
    /**
     * onCreate checks this field: when it is empty at creation, it takes the default string
     * resource.
     */
    var buttonText: String = ""
    val binding: Any

    constructor(context: Context, autoDismiss: Boolean) : super(context) {
        mode = 1
        this.autoDismiss = autoDismiss
        binding = ContentFieldsBinding.inflate(layoutInflater)
    }

    constructor(activity: BaseFlowActivity, autoDismiss: Boolean) : super(activity) {
        mode = 0
        this.autoDismiss = autoDismiss
        binding = ButtonStrokeTextBinding.inflate(layoutInflater)
    }

    /**
     * Casts to ContentFieldsBinding, so only the Context-constructed form accepts content; on the
     * other form the cast throws.
     */
    fun setContent(content: String) {
        (binding as ContentFieldsBinding).run { titleView }.text = (
                content
                )
    }

    /**
     * Same precondition as setContent. The text is also kept in buttonText, so onCreate leaves it
     * in place instead of substituting the default.
     */
    @JvmName("updateButtonText")
    fun setButtonText(text: String) {
        buttonText = text
        (binding as ContentFieldsBinding).run { actionButton }.text = (
                text
                )
    }

    /**
     * Both branches close the dialog and stop any running countdown. timer stays null when
     * autoDismiss was false, so the ?. call then does nothing.
     */
    override fun dismiss() {
        when (mode) {
            0 -> {
                super.dismiss()
                timer?.cancel()
            }
            else -> {
                super.dismiss()
                timer?.cancel()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(bundle)
                setContentView((binding as ButtonStrokeTextBinding).run {
                    root
                })
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.apply {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setGravity(Gravity.BOTTOM)
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
                // Touches outside the window do not cancel this dialog.
                setCanceledOnTouchOutside(false)
                (binding as ButtonStrokeTextBinding).run {
                    // Modes 0, 1 and 2 of RemoveBeneficiaryClickListener map to the main button, the image
                    // and the stroked button.
                    val buttonClickListener = RemoveBeneficiaryClickListener(
                        this@CountdownDialog,
                        0
                    )
                    button.setOnClickListener(buttonClickListener)
                    val imageClickListener = RemoveBeneficiaryClickListener(
                        this@CountdownDialog,
                        1
                    )
                    imageView.setOnClickListener(imageClickListener)
                    val strokeClickListener = RemoveBeneficiaryClickListener(
                        this@CountdownDialog,
                        2
                    )
                    buttonStroke.setOnClickListener(strokeClickListener)
                }
                // Without autoDismiss no timer is created, and the dialog stays until a click or
                // external dismiss.
                if (autoDismiss) {
                    if (buttonText.isEmpty()) {
                        buttonText = context.getString((2131951753))
                    }
                    // Each onCreate replaces timer with a new one bound to this dialog (mode 5
                    // here, 6 in the other layout); dismiss cancels whichever is current.
                    timer =
                        TicketCountDownTimer(
                            this@CountdownDialog,
                            (timeoutSeconds * 1000).toLong(),
                            5
                        )
                    timer?.start()
                }
            }
            else -> {
                super.onCreate(bundle)
                setContentView((binding as ContentFieldsBinding).run {
                    root
                })
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.apply {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setGravity(Gravity.BOTTOM)
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
                setCanceledOnTouchOutside(false)
                // Without a listener, neither button gets a click handler.
                if ((listener as CancelCloseListener?) != null) {
                    (binding as ContentFieldsBinding).run {
                        val actionClickListener = CancelCloseClickListener(
                            this@CountdownDialog,
                            0
                        )
                        actionButton.setOnClickListener(actionClickListener)
                        val closeClickListener = CancelCloseClickListener(
                            this@CountdownDialog,
                            1
                        )
                        startIcon.setOnClickListener(closeClickListener)
                    }
                }
                // The timer is started at the end of onCreate, after the content and click
                // handlers are set.
                if (autoDismiss) {
                    if (buttonText.isEmpty()) {
                        buttonText = context.getString((2131951753))
                    }
                    timer =
                        TicketCountDownTimer(
                            this@CountdownDialog,
                            (timeoutSeconds * 1000).toLong(),
                            6
                        )
                    timer?.start()
                }
            }
        }
    }
}
