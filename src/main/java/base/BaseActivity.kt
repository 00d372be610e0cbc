/*
 * Base of the host's plain (non-engine) screens, such as the wallet bridge activity: an AppCompat
 * activity, so the screens take the app's AppCompat theme and support fragment manager.
 */
package base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
