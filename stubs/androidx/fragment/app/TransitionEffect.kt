/*
 * Stands in for the transition effect of newer androidx.fragment (1.7: TransitionEffect with its
 * controller, FragmentTransitionImpl.controlDelayedTransition and the seek-cancel callback), which
 * the served fragment 1.3.6 lacks. Written from its caller ContextLog: it starts the delayed
 * transition on the container through the served FragmentTransitionImpl and keeps the transition
 * as its controller; cancelling ends the container's running transitions.
 */
package androidx.fragment.app

import android.transition.TransitionManager
import android.view.ViewGroup

class TransitionEffect(val transitionImpl: FragmentTransitionImpl, val firstOut: Any?, val lastIn: Any?) {
    var controller: Any? = null
}

/** Begins [transition] on [container]; the transition is the controller, null when the impl can't handle it. */
fun FragmentTransitionImpl.controlDelayedTransition(container: ViewGroup, transition: Any): Any? {
    if (!canHandle(transition)) return null
    beginDelayedTransition(container, transition)
    return transition
}

/** The callback that cancels the effect's running transition on [container]. */
fun seekCancelLambda(effect: TransitionEffect, transition: Any, container: ViewGroup): () -> Unit =
    { TransitionManager.endTransitions(container); effect.controller = null }
