/*
 * Builds one of three dialogs, chosen by which constructor runs. Each constructor stores a mode
 * plus the objects that layout needs in shared untyped fields, and onCreate casts those fields
 * back by mode to inflate, size and wire the content. Because every cast depends on the mode, mode
 * and field contents must always be set together; a mismatch throws ClassCastException. The
 * notification layout also schedules its own dismissal on a Timer created in its constructor.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.DispatchClickListener
import app.bank.ui.HomeListAdapter
import app.base.BaseFlowActivity
import app.callback.AuthenCallback
import event.BaseEvent
import app.install.TaggedCallback
import app.kyc.DialogDismissListener
import notification.NotificationPayload
import app.receiver.AutoDismissTask
import app.ui.binding.HeaderTextBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemBinding2
import app.window.WindowUtils
import io.sentry.hints.i_2
import otherservice.OtherServiceAdapter
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import java.util.Timer

// mode 0: other services grid, mode 1: notification banner, any other mode: list sheet
class OptionsDialog : Dialog {
    /**
     * List-sheet form: the adapter starts with an empty list, and state starts as an empty string
     * so the sheet keeps its layout title.
     */
    constructor(con: Context) : super(con) {
        mode = 2
        viewHolder = HomeListAdapter(3).apply {
            data = ArrayList<Any?>()
        }
        state = ""
    }

    /**
     * Holds the empty string for the list sheet, the Timer for the notification, and the
     * OtherServiceAdapter once the grid is created.
     */
    var state: Any? = null
    /**
     * Holds the binding in modes 0 and 1 and the HomeListAdapter in the list sheet; onCreate casts
     * it by mode.
     */
    val viewHolder: Any
    /**
     * Holds the BaseEvent in mode 0 or the NotificationPayload in mode 1.
     */
    var payload: Any? = null
    /**
     * Holds the host fragment in mode 0, the notification in mode 1, and the list sheet's
     * ListItemBinding once onCreate has inflated it.
     */
    private var data: Any? = null
    private val mode: Int

    constructor(fragment: Fragment, event: BaseEvent) : super(fragment.requireActivity()) {
        mode = 0
        data = fragment
        payload = event
        viewHolder = (ListItemBinding2.inflate(layoutInflater) as ListItemBinding2)
    }

    constructor(activity: BaseFlowActivity, notification: NotificationModel, processor: NotificationPayload) : super(activity) {
        mode = 1
        data = notification
        payload = processor
        viewHolder = (HeaderTextBinding.inflate(layoutInflater) as HeaderTextBinding)
        // The Timer is created here so onCreate can schedule the auto-dismiss task on it.
        state = Timer()
    }

    override fun onCreate(bundle: Bundle?) {
        val d = viewHolder
        when (mode) {
            0 -> {
                super.onCreate(bundle)
                setContentView((d as ListItemBinding2).run {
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
                // Touches outside the window do not cancel the grid dialog.
                setCanceledOnTouchOutside(false)
                val event = payload as BaseEvent
                val fragment = data as Fragment
                // The adapter is kept in state and gets its callback and items refreshed before it
                // is attached to the list.
                state = OtherServiceAdapter(fragment, event).apply {
                    selectionHandler = TaggedCallback(this@OptionsDialog, 2)
                    items = i_2.E()
                    notifyDataSetChanged()
                }
                // Lays out the services in four columns.
                d.list.layoutManager = GridLayoutManager(fragment.requireContext(), 4)
                d.list.adapter = (state as OtherServiceAdapter)
                // The close button gets a DispatchClickListener bound to this dialog with mode 27.
                val closeClickListener = DispatchClickListener(
                    this@OptionsDialog,
                    27
                )
                d.icon.setOnClickListener(closeClickListener)
            }
            1 -> {
                super.onCreate(bundle)
                setContentView((d as HeaderTextBinding).run {
                    root
                })
                window?.setBackgroundDrawableResource(2131100608)
                window?.apply {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setGravity(Gravity.TOP)
                    setDimAmount(0.0f)
                }
                d.subtitle.text = (data as NotificationModel).title
                d.title.text = (data as NotificationModel).body
                val containerClickListener = ActionClickListener(
                    this@OptionsDialog,
                    0
                )
                d.container.setOnClickListener(containerClickListener)
                // Registers the dismiss listener, then schedules AutoDismissTask once on the
                // constructor's Timer, 7000 ms after onCreate runs.
                setOnDismissListener(
                    DialogDismissListener(
                        this@OptionsDialog,
                        3
                    )
                )
                (state as Timer).schedule(
                    AutoDismissTask(
                        this@OptionsDialog,
                        4
                    ), 7000L
                )
            }
            else -> {
                super.onCreate(bundle)
                // The list sheet inflates its binding here rather than in the constructor and
                // stores it in data, which the constructor left null.
                data = (ListItemBinding.inflate(layoutInflater) as ListItemBinding)
                setContentView((data as ListItemBinding).run {
                    root
                })
                window?.let { WindowUtils.setBackgroundColor(0, it) }
                window?.apply {
                    // The height is 316 dp converted to pixels: at density 2.0 that is 632 px, and
                    // at 3.0 it is 948 px.
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ((316.0f * this@OptionsDialog.context.resources.displayMetrics.density).toInt())
                    )
                    setGravity(Gravity.BOTTOM)
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
                val logoClickListener = ActionClickListener(
                    this@OptionsDialog,
                    2
                )
                (data as ListItemBinding).logo.setOnClickListener(logoClickListener)
                (viewHolder as HomeListAdapter).apply {
                    // Gives the adapter its callback before the adapter is attached to the list.
                    extraData = AuthenCallback(this@OptionsDialog, 25)
                    val listView = (this@OptionsDialog.data as ListItemBinding).run { list }
                    listView.layoutManager = LinearLayoutManager(this@OptionsDialog.context)
                    (this@OptionsDialog.data as ListItemBinding).run { list }.adapter = this
                    // The constructor leaves state as an empty string, so the layout's own title
                    // stays; a non-String state here would throw.
                    if ((state as String).isNotEmpty()) {
                        (this@OptionsDialog.data as ListItemBinding).title.text = (state as String)
                    }
                }
            }
        }
    }

    /** The list form's adapter (mode 2). */
    val adapter: HomeListAdapter get() = viewHolder as HomeListAdapter

    /** Told before the dialog is dismissed by its close tap (DispatchClickListener's default branch). */
    var listener: CloseListener? = null
}
