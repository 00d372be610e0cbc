/*
 * Keeps a synchronized, ordered set of action handlers and forwards each UserStateData to all of
 * them. addObserver registers a handler, and notifyObservers walks the set under its lock, logging
 * failures instead of throwing them.
 */
package app.state

import sdkactions.SdkActionHandler
import core.model.SdkInstance
import java.util.Collections
import java.util.LinkedHashSet

/**
 * @suppress
 * Class to notify observers
 */
internal class StateNotifier(
    private val sdkInstance: SdkInstance,
) {
    /**
     * Because the set keeps insertion order, observers are notified in the order they registered,
     * and a handler added twice is stored once.
     */
    private val observers = Collections.synchronizedSet(LinkedHashSet<SdkActionHandler>())

    val tag = "Core_StateNotifier"

    fun addObserver(stateListener: SdkActionHandler) {
        sdkInstance.logger.log {
            "$tag addObserver() : "
        }
        try {
            observers.add(stateListener)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag addObserver() : "
            }
        }
    }

    fun notifyObservers(userStateData : UserStateData) {
        sdkInstance.logger.log {
            "$tag notifyObservers() : $userStateData"
        }
        try {
            // Iterating a synchronized set needs its own lock; holding it here also makes a
            // concurrent addObserver wait until the loop ends.
            synchronized(observers) {
                observers.forEach {
                    // Catching per handler lets the remaining handlers still run after one of them
                    // throws.
                    try{
                        it.handleAction(userStateData)
                    }catch (stateException: Throwable) {
                        sdkInstance.logger.log(1, stateException) {
                            "$tag () : "
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag notifyObservers() : "
            }
        }
    }
}
