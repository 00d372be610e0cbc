/*
 * The SDK's own checked failure, its kind saying which: 0 an invalid setup (missing app id,
 * missing or invalid encryption key: the message tells), 1 a module whose evaluation state has not
 * been initialised.
 */
package app.face.auth

class FaceAuthException(message: String?, @JvmField val kind: Int) : Exception(message) {
    constructor(kind: Int) : this(if (kind == 1) "Module not initialised" else null, kind)
}
