/*
 * Stand in for the eKYC SDK's generated view bindings (HyperKYC, not served), built in code: the
 * workflow loading screen (loader, cancel and retry buttons, error text), the web view screen and a
 * row of the country list, and the dynamic form (a scrolling column of components).
 */
package co.belrabex.hyperkyc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class HkActivityWorkflowLoadingBinding(val root: LinearLayout, val lavWorkflowLoader: ProgressBar, val btnCancel: Button, val btnRetry: Button, val tvError: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HkActivityWorkflowLoadingBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val binding = HkActivityWorkflowLoadingBinding(root, ProgressBar(context), Button(context), Button(context), TextView(context))
            listOf(binding.lavWorkflowLoader, binding.tvError, binding.btnRetry, binding.btnCancel).forEach { root.addView(it) }
            binding.btnRetry.setText(android.R.string.ok)
            binding.btnCancel.setText(android.R.string.cancel)
            return binding
        }
    }
}

class HkFragmentWebviewBinding(val root: View, val webView: WebView) {
    companion object {
        /**
         * This stub takes the view itself, or else the first child of a ViewGroup, as the WebView,
         * and throws ClassCastException for any other view; generated ViewBinding bind() looks the
         * view up by its id and throws NullPointerException when it is missing.
         */
        @JvmStatic
        fun bind(view: View): HkFragmentWebviewBinding =
            HkFragmentWebviewBinding(view, view as? WebView ?: (view as ViewGroup).getChildAt(0) as WebView)
    }
}

class HkRvItemCountryBinding(val root: android.widget.LinearLayout, val tvCountryName: TextView, val ivSelected: android.widget.ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HkRvItemCountryBinding {
            val context = inflater.context
            val root = android.widget.LinearLayout(context)
            val binding = HkRvItemCountryBinding(root, TextView(context), android.widget.ImageView(context))
            root.addView(binding.tvCountryName)
            root.addView(binding.ivSelected)
            return binding
        }
    }
}

class HkFragmentFormBinding(val root: ViewGroup, val formContainer: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HkFragmentFormBinding {
            val container = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
            val root = android.widget.ScrollView(inflater.context).apply { addView(container) }
            return HkFragmentFormBinding(root, container)
        }
    }
}
