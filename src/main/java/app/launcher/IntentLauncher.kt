/*
 * The launcher the flow screens hand to the navigation helpers of BaseFlowActivity: the activity
 * result launcher that a fragment or activity registered, launched with the screen's intent.
 */
package app.launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias IntentLauncher = ActivityResultLauncher<Intent>
