/*
 * Stands in for the social SDK's static logger (outside code, not rebuilt): writes a formatted
 * message under a behaviour and tag. Written from app.inapp2.InAppParser.
 */
package ja

import l4.H_2

object b_2 {
    @JvmStatic fun x(behavior: H_2, tag: String, format: String, args: Array<Any>) = y(behavior, tag, String.format(format, *args))

    @JvmStatic fun y(behavior: H_2, tag: String, text: String) {
        E4.L_2.log(behavior, tag, text)
    }
}
