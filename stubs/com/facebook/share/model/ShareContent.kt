/*
 * Stand-in for the Facebook share SDK (not served): the base of shareable content, with the link
 * and hashtag that a share carries. Written from the callers (ChannelMethodHandler, ShareDialog).
 */
package com.facebook.share.model

import android.net.Uri

abstract class ShareContent<P : ShareContent<P, E>, E>(val contentUrl: Uri?, val shareHashtag: ShareHashtag?)
