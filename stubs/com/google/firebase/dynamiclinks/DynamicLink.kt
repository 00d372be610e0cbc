/*
 * Stands in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served): a
 * link builder whose short link is made from its long link on this device, and the short link with
 * its preview link and warnings. Written from the caller DispatchTask.
 */
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink {
    class Builder(@JvmField val domainUriPrefix: String) {
        var longLink: Uri? = null
            private set
        fun setLongLink(link: Uri) = apply { longLink = link }

        /** Short links are [domainUriPrefix]/ and a code from the long link; type 2 (SHORT) uses 4 characters, 1 (UNGUESSABLE) 17. */
        fun buildShortDynamicLink(type: Int): Task<ShortDynamicLink> {
            val long = longLink ?: return Tasks.forException(IllegalArgumentException("Missing long link"))
            val code = Integer.toHexString(long.toString().hashCode()).padStart(8, '0').repeat(3).take(if (type == 2) 4 else 17)
            val short = Uri.parse("${domainUriPrefix.trimEnd('/')}/$code")
            return Tasks.forResult(ShortDynamicLink(short, short.buildUpon().appendQueryParameter("d", "1").build(), emptyList()))
        }
    }
}

class ShortDynamicLink(val shortLink: Uri, val previewLink: Uri, val warnings: List<Warning>) {
    class Warning(val message: String?)
}
