/*
 * Stand-in for the material library's predictive-back orchestrator (newer than the material
 * version the build links, so not on the class path): the back-callback delegates it picks by
 * API level. Written from the caller SdkHandler (the bottom-sheet kind), which only creates them.
 */
package com.google.android.material.motion

class MaterialBackOrchestrator {
    /** API 34 and up: progress-reporting back callback. */
    class Api34BackCallbackDelegate
    /** API 33: plain back callback. */
    class Api33BackCallbackDelegate
}
