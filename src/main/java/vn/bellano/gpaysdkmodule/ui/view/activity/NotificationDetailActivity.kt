/*
 * Shows one notification, passed as the payload extra, in the list-item layout. Its title, its
 * date taken from the time field, and its body are shown under a header whose title view is
 * hidden.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.util.Log
import android.view.View
import app.base.BaseFlowActivity
import app.ui.binding.HeaderTextBinding3
import app.dialog.ActionClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class NotificationDetailActivity : BaseFlowActivity() {

    override fun getLayoutId(): Int = R.layout.activity_notification_detail

    lateinit var binding: HeaderTextBinding3
    override fun initViews() {
        // Calling setContentView here makes the binding's root the displayed content, so the
        // binding's views are the ones that get filled in.
        binding = HeaderTextBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.thirdImage.visibility = View.INVISIBLE
        binding.header.firstImage.setOnClickListener(ActionClickListener(this, 4))
        binding.header.setLabel(getString(R.string.detail_info))

        val notification = intent.getSerializableExtra("payload")
        // When the extra is missing or is not a NotificationModel, the views keep their layout
        // defaults.
        if (notification is NotificationModel) {
            binding.valueView.text = notification.title
            val time = notification.time
            // Converts "yyyyMMddHHmmss" into "dd/MM/yyyy", empty on failure
            val filterDate = try {
                val inputFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                // Both formats use the default locale; any exception, including a null parse
                // result reaching !!, leaves the subtitle empty.
                val date = inputFormat.parse(time)
                outputFormat.format(date!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("", "kotlin.Unit")
                ""
            }
            binding.subtitleView.text = filterDate
            binding.titleView.text = notification.body

        }

    }

    override fun observeLiveData() {

    }

    companion object {
        const val DEFAULT_CODE4 = 0
    }
}
