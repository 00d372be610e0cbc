/*
 * A picture the liveness camera took: the bitmap and the name of the file it was saved under.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Bitmap

class CapturedImage(val bitmap: Bitmap, val createdAt: String)
