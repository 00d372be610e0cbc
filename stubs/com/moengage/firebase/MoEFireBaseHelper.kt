/*
 * Stands in for the marketing SDK's Firebase helper (not served): the process-wide instance that
 * CoreUtils.getMoEFireBaseHelper() creates once and keeps in b.
 */
package com.moengage.firebase

class MoEFireBaseHelper(@JvmField val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var b: MoEFireBaseHelper? = null
    }
}
