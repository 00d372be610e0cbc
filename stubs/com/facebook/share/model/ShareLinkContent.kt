/*
 * Stand-in for the Facebook share SDK (not served): a link share (URL, quote, hashtag) and its
 * builder. Written from the callers (ChannelMethodHandler, ShareDialog).
 */
package com.facebook.share.model

import android.net.Uri

class ShareLinkContent private constructor(contentUrl: Uri?, val quote: String?, shareHashtag: ShareHashtag?) :
    ShareContent<ShareLinkContent, ShareLinkContent.Builder>(contentUrl, shareHashtag) {

    class Builder {
        private var contentUrl: Uri? = null
        private var quote: String? = null
        private var hashtag: ShareHashtag? = null
        fun setContentUrl(contentUrl: Uri?) = apply { this.contentUrl = contentUrl }
        fun setQuote(quote: String?) = apply { this.quote = quote }
        fun setShareHashtag(hashtag: ShareHashtag?) = apply { this.hashtag = hashtag }
        fun build() = ShareLinkContent(contentUrl, quote, hashtag)
    }
}
