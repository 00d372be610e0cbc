/*
 * Wraps many deferred actions in one Runnable: run switches on kind, casts target to the type that
 * branch expects and passes the stored int value along. Depending on the branch, the value carries
 * a tab index, a progress amount, flag bits, a focus change or an error code. The casts are
 * unchecked, so target must match the kind, and any kind above 9 is handled as a set of camera
 * sessions. The secondary constructor fixes the progress case at 100.
 */
package app.home

import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import app.audio.FocusChangeListener
import app.binding.Logs
import app.camera.CameraSession
import app.channel.ChannelInvoker
import app.pending.PendingUpdate
import app.processing.ProgressNotifier
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.Arrays
import vng.com.vn.trueid.NfcReadFragment
import vng.com.vn.trueid.NfcScanFragment2
import vng.com.vn.trueid.NfcScanFragment3

// Runs one of several deferred actions chosen by [kind], passing the stored [value].
class DeferredRunnable(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The tab is selected only if the fragment is still visible when the runnable
                // finally runs.
                val fragment = target as HomeTabsFragment
                if (fragment.isVisible) {
                    fragment.selectTab(value)
                }
            }
            1 -> {
                val callback = (target as ProgressNotifier).callback
                // When no callback is set, the progress report is dropped.
                callback?.onCaptureProcessProgressed(value)
            }
            2 -> {
                val behavior = target as SideSheetBehavior<*>
                val view = behavior.viewRef.get() as View?
                if (view != null) {
                    behavior.startSettling(view, value, false)
                }
            }
            3 -> {
                // Reports true when flag bit 4 is clear, false otherwise.
                val flag = value and 4
                val platformPlugin = (target as io.flutter.plugin.platform.d_2).b
                // With value 6, 6 and 4 gives 4, so false is sent; with value 2 the result is 0,
                // so true is sent. Both paths call the same system UI change method.
                if (flag == 0) {
                    val channel = platformPlugin.channel as io.sentry.internal.debugmeta.c_2
                    val arguments = Arrays.asList(true)
                    (channel.b as ChannelInvoker).invokeMethod("SystemChrome.systemUIChange", arguments, null)
                } else {
                    val channel = platformPlugin.channel as io.sentry.internal.debugmeta.c_2
                    val arguments = Arrays.asList(false)
                    (channel.b as ChannelInvoker).invokeMethod("SystemChrome.systemUIChange", arguments, null)
                }
            }
            4 -> {
                val manager = (target as FocusChangeListener).manager
                val focusChange = value

                // Each recognised value first updates the player, when one is attached, passing
                // its current play-when-ready so that flag is kept, and then sets the manager's
                // focus state; for -1 the player is told before focus is abandoned.
                when (focusChange) {
                    // Value 1 moves the manager to focus state 2 and passes 1, 1 to the player.
                    1 -> {
                        manager.setFocusState(2)
                        val playerControl = manager.playerControl
                        if (playerControl != null) {
                            val player = playerControl.player
                            player.updatePlayWhenReady(1, 1, player.getPlayWhenReady())
                        }
                    }
                    -1 -> {
                        val playerControl = manager.playerControl
                        if (playerControl != null) {
                            val player = playerControl.player
                            player.updatePlayWhenReady(-1, 2, player.getPlayWhenReady())
                        }
                        manager.abandonFocus()
                        manager.setFocusState(1)
                    }
                    -2 -> {
                        val playerControl = manager.playerControl
                        if (playerControl != null) {
                            val player = playerControl.player
                            player.updatePlayWhenReady(0, 1, player.getPlayWhenReady())
                        }
                        manager.setFocusState(3)
                    }
                    -3 -> {
                        // Ducking pauses only for content type 1; otherwise the state becomes 4.
                        val audioAttributes = manager.audioAttributes
                        // Null audioAttributes are treated like any other content type and lead to
                        // state 4.
                        if (audioAttributes != null && audioAttributes.contentType == 1) {
                            val playerControl = manager.playerControl
                            if (playerControl != null) {
                                val player = playerControl.player
                                player.updatePlayWhenReady(0, 1, player.getPlayWhenReady())
                            }
                            manager.setFocusState(3)
                        } else {
                            manager.setFocusState(4)
                        }
                    }
                    else -> {
                        // Unrecognised values change neither the player nor the focus state; they
                        // are only logged.
                        Logs.logUnknownValue(focusChange, "Unknown focus change type: ", "AudioFocusManager")
                    }
                }
            }
            5 -> {
                val pendingUpdate = target as PendingUpdate
                pendingUpdate.update(value)

            }
            6 -> {
                NfcReadFragment.onProgressChanged(target as NfcReadFragment, value)
            }
            7 -> {
                NfcScanFragment2.onProgressValue(target as NfcScanFragment2, value)
            }
            8 -> {
                NfcScanFragment3.onProgressChanged(target as NfcScanFragment3, value)
            }
            9 -> {
                (target as androidx.camera.core.impl.j_2).onStateChanged(value)
            }
            else -> {
                // Only error value 5 closes surfaces; for any other value the loop visits the
                // sessions and does nothing.
                val sessions = target as LinkedHashSet<CameraSession>
                val error = value
                for (session in sessions) {
                    if (error == 5) {
                        // The open check and the surface closing run under the session lock, so no
                        // other holder of that lock runs in between; sessions that are closed or
                        // have no configured surfaces are skipped.
                        synchronized(session.lock) {
                            if (session.isOpen() && session.configuredSurfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.")
                                for (surface in session.configuredSurfaces as List<DeferrableSurface>) {
                                    surface.close()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the progress case with value 100, so running it reports 100 to the callback.
     */
    constructor(target: ProgressNotifier) : this(target, 100, 1)
}
