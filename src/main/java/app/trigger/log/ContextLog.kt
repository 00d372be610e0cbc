/*
 * Runs one of five bodies chosen by kind over four untyped captured values, which each branch
 * casts to the types it needs. Kinds 0 to 2 only build log strings. Kind 3 starts a fragment
 * transition and hands a result back through a Ref. Every other kind removes a nudge view from its
 * parent, first logging and, for native templates, attaching an exit animation.
 */
package app.trigger.log

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.TransitionEffect
import androidx.fragment.app.controlDelayedTransition
import androidx.fragment.app.seekCancelLambda
import app.inapp3.RemoveViewLogMessage
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.Logger2
import messaging.render.ApiManager
import models.CampaignPayload
import models.NativeCampaignPayload
import styles.ContainerStyle
import enums.InAppType

/**
 * Shared callback body: [kind] picks either a log message or the transition/view action to run
 * with the four captured values.
 */
class ContextLog(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int,
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any {
        return when (kind) {

            // For the message kinds, first is never read, and the other three values appear
            // through their toString.
            0 -> {
                "TriggerEvaluator_1.4.0_Evaluator evaluateEnrichedEvent() : event = $second, eventNameToBeMatch = $third, eventAttributeToBeMatch = $fourth"
            }

            1 -> {
                "TriggerEvaluator_1.4.0_ModuleCacheManager addCampaignToPendingCampaigns() : module = $second, campaignId = $third, triggerPoint = $fourth"
            }

            2 -> {
                "TriggerEvaluator_1.4.0_ModuleCacheManager notifyCampaignEvaluationFailed() : module = $second, failureReason = $third, campaignIds = $fourth"
            }

            3 -> {
                // A wrong runtime type in any captured value fails with ClassCastException at its
                // cast, before any state changes.
                val fragment: TransitionEffect = first as TransitionEffect
                val transitionImpl: FragmentTransitionImpl = fragment.transitionImpl
                val container: ViewGroup = second as ViewGroup
                val transition: Any = third
                // The transition result is stored on the fragment before the null check, so controller is
                // left null when the exception below is thrown.
                fragment.controller = transitionImpl.controlDelayedTransition(container, transition)

                if (fragment.controller == null) {
                    throw IllegalStateException(
                        "Unable to start transition $transition for container $container."
                    )
                }

                // The Ref is how this branch returns its second result: a caller holding the same
                // ObjectRef sees the new element after invoke.
                val localRef = fourth as Ref.ObjectRef<Any?>
                localRef.element = seekCancelLambda(fragment, transition, container)

                // isLoggable guards the verbose message, so its string is built only when verbose
                // logging is enabled for that tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Started executing operations from ${fragment.firstOut} to ${fragment.lastIn}"
                    )
                }
                Unit
            }

            else -> {
                // The else branch takes every kind except 0 to 3; third is cast to Context only if
                // an exit animation is loaded.
                val nudgeCampaign: CampaignPayload = first as CampaignPayload
                val apiManager: ApiManager = second as ApiManager
                val view: View = fourth as View

                if (nudgeCampaign.inAppType == InAppType.NATIVE) {

                    // The last argument marks which of the optional arguments take their defaults.
                    Logger2.log(
                        apiManager.sdkInstance.logger,
                        0,
                        null,
                        null,
                        RemoveViewLogMessage(apiManager, 14),
                        7
                    )

                    val static: models.Container? = (nudgeCampaign as NativeCampaignPayload).primaryContainer
                    // Without a primary container the method returns early, so the view stays
                    // attached to its parent.
                    if (static == null) {
                        Logger2.log(
                            apiManager.sdkInstance.logger,
                            2,
                            null,
                            null,
                            RemoveViewLogMessage(apiManager, 16),
                            6
                        )
                        return Unit
                    }

                    // The cast assumes the container's style is a ContainerStyle and throws
                    // otherwise.
                    val style = (static.style as ContainerStyle).animation
                    if (style != null) {
                        val animId = style.exit
                        // -1 means no animation resource is set
                        if (animId != -1) {
                            view.animation = AnimationUtils.loadAnimation(third as Context, animId)
                        }
                    }
                }

                Logger2.log(
                    apiManager.sdkInstance.logger,
                    0,
                    null,
                    null,
                    RemoveViewLogMessage(apiManager, 15),
                    7
                )

                val parent = view.parent
                // The cast throws if the view has no parent, so this branch expects the view to be
                // attached.
                val container = parent as ViewGroup

                container.removeView(view)
            }
        }
    }
}
