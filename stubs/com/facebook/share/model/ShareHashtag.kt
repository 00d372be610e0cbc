/*
 * Stand-in for the Facebook share SDK (not served): the hashtag attached to a share, and its
 * builder. Written from the callers (ChannelMethodHandler, ShareDialog).
 */
package com.facebook.share.model

class ShareHashtag private constructor(val hashtag: String?) {
    class Builder {
        private var hashtag: String? = null
        fun setHashtag(hashtag: String?) = apply { this.hashtag = hashtag }
        fun build() = ShareHashtag(hashtag)
    }
}
