/*
 * Stand in for two more of the eKYC SDK's generated view bindings (HyperKYC, not served): the main
 * screen's (its root) and the video statement step's (its root and the recorded video's view).
 */
package co.belrabex.hyperkyc.databinding

import android.view.View
import android.widget.VideoView

class HkActivityMainBinding(val root: View)

class HkFragmentVideoStatementV2Binding(val root: View, val videoView: VideoView)
