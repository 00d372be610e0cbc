/*
 * Stands in for the camera library's holder of a surface that R8 placed in this package (outside
 * code, not served): the surface it holds, which its caller SwitchDispatcher releases.
 */
package app.callback

import android.view.Surface

interface ResourceHolder {
    val resource: Surface
}
