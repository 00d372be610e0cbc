/*
 * The IBFT information page of the transfer flow: shows the html content of the ibft template's
 * page info, in the session's language, until the user goes back.
 */
package app.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.cache.SdkState
import enums.Language

class IbftPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = SdkState.templateModel?.ibft?.pageInfo?.content
        val html = if (SdkState.language == Language.Vi.value) content?.vi else content?.en
        return WebView(requireContext()).apply { loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null) }
    }
}
