/*
 * Keeps one lazily created component of each kind per app id, so every caller passing an
 * SdkInstance with the same instanceMeta.appId shares the same objects. Every getter follows the
 * same double-checked pattern: an unlocked map read, then a locked re-read that creates the object
 * if it is absent, then a put. Each map has its own lock object, except the config controllers,
 * which lock on their map. Nothing in this object removes entries, so a component lives as long as
 * the process once it is created.
 */
package compliance

import android.content.Context
import app.core.logging.StorageProvider
import app.inapp2.getApplicationContextOrSelf
import app.inapp2.getInterceptorHandlers
import app.push.click.AnalyticsHandler
import app.userdeletion.UserDeletionHandler
import core.model.SdkInstance
import io.sentry.I0_2
import data.AnalyticsHelper
import data.ConfigurationStore
import storage.DatabaseManager
import storage.NetworkController
import worker.WorkerController
import handler.BaseHandler
import messaging.render.ApiManager
import repository.LocalRepositoryImpl
import config.ConfigController
import java.util.concurrent.ConcurrentHashMap

object SdkComponentProvider {

    /**
     * Keyed by app id, so two SdkInstance objects with the same app id get the same SdkComponent.
     */
    private val coreInstances = ConcurrentHashMap<String, SdkComponent>()
    private val coreInstancesLock = Any()

    private val cacheControllers = ConcurrentHashMap<String, AnalyticsHandler?>()
    private val cacheControllersLock = Any()

    private val workerControllers = ConcurrentHashMap<String, WorkerController?>()
    private val workerControllersLock = Any()

    private val analyticsHelpers = ConcurrentHashMap<String, AnalyticsHelper>()
    private val analyticsHelpersLock = Any()

    private val networkControllers = ConcurrentHashMap<String, NetworkController?>()
    private val networkControllersLock = Any()

    private val tokenHandlers = ConcurrentHashMap<String, ChildHandleNode?>()
    private val tokenHandlersLock = Any()

    /**
     * Has no lock object of its own; getConfigController synchronizes on this map instead.
     */
    private val configControllers = ConcurrentHashMap<String, ConfigController>()
    private val repositories = ConcurrentHashMap<String, ConfigurationStore?>()
    private val repositoriesLock = Any()

    private val storageProviders = ConcurrentHashMap<String, StorageProvider>()
    private val storageProvidersLock = Any()

    private val remoteConfigHandlers = ConcurrentHashMap<String, UserDeletionHandler?>()
    private val remoteConfigHandlersLock = Any()

    private val initialisedHandlers = ConcurrentHashMap<String, BaseHandler?>()
    private val initialisedHandlersLock = Any()
    val reservedMap = mutableMapOf<String, Any>()

    /**
     * Creates the handler with the context passed on the first call for an app id. Later calls
     * ignore their context and return the stored handler.
     */
    fun getCacheController(context: Context, sdkInstance: SdkInstance): AnalyticsHandler {
        var controller = cacheControllers[sdkInstance.instanceMeta.appId]
        if (controller == null) {
            // The map is read again under the lock because another thread may have created the
            // entry between the first check and getting the lock. Without the re-read, two
            // controllers could be built and one would overwrite the other.
            synchronized(cacheControllersLock) {
                controller = cacheControllers[sdkInstance.instanceMeta.appId]
                if (controller == null) {
                    controller = AnalyticsHandler(context, sdkInstance)
                }
                // Runs even when the re-read found an entry; in that case it puts back the same
                // object, which leaves the map as it was.
                cacheControllers[sdkInstance.instanceMeta.appId] = controller
            }
        }
        // Not null at this point: either the first read found it or the locked block assigned it.
        return controller!!
    }

    /**
     * Unlike getCacheController, this passes the controller the result of
     * getApplicationContextOrSelf, not the context it was given.
     */
    fun getWorkerController(context: Context, sdkInstance: SdkInstance): WorkerController {
        var controller = workerControllers[sdkInstance.instanceMeta.appId]
        if (controller == null) {
            synchronized(workerControllersLock) {
                controller = workerControllers[sdkInstance.instanceMeta.appId]
                if (controller == null) {
                    controller =
                        WorkerController(getApplicationContextOrSelf(context), sdkInstance)
                }
                workerControllers[sdkInstance.instanceMeta.appId] = controller
            }
        }
        return controller!!
    }

    /**
     * Takes no context and builds the helper with no arguments, so the app id only picks which
     * shared helper is returned.
     */
    fun getAnalyticsHelper(sdkInstance: SdkInstance): AnalyticsHelper {
        var helper = analyticsHelpers[sdkInstance.instanceMeta.appId]
        if (helper == null) {
            synchronized(analyticsHelpersLock) {
                helper = analyticsHelpers[sdkInstance.instanceMeta.appId]
                if (helper == null) {
                    helper = AnalyticsHelper()
                }
                analyticsHelpers[sdkInstance.instanceMeta.appId] = helper
            }
        }
        return helper!!
    }

    /**
     * Same shape as getAnalyticsHelper: one argument-free NetworkController per app id.
     */
    fun getNetworkController(sdkInstance: SdkInstance): NetworkController {
        var controller = networkControllers[sdkInstance.instanceMeta.appId]
        if (controller == null) {
            synchronized(networkControllersLock) {
                controller = networkControllers[sdkInstance.instanceMeta.appId]
                if (controller == null) {
                    controller = NetworkController()
                }
                networkControllers[sdkInstance.instanceMeta.appId] = controller
            }
        }
        return controller!!
    }

    /**
     * Returns the SdkComponent for the app id, built from the first SdkInstance seen with that id.
     * Later instances with the same id get that component back unchanged.
     */
    fun getInstanceHolder(sdkInstance: SdkInstance): SdkComponent {
        var holder = coreInstances[sdkInstance.instanceMeta.appId]
        if (holder == null) {
            synchronized(coreInstancesLock) {
                holder = coreInstances[sdkInstance.instanceMeta.appId]
                if (holder == null) {
                    holder = SdkComponent(sdkInstance)
                }
                coreInstances[sdkInstance.instanceMeta.appId] = holder
            }
        }
        return holder!!
    }

    /**
     * Builds the ChildHandleNode from getApplicationContextOrSelf, so the handler stored for the
     * app id does not hold the caller's own context.
     */
    fun getTokenHandler(context: Context, sdkInstance: SdkInstance): ChildHandleNode {
        var handler = tokenHandlers[sdkInstance.instanceMeta.appId]
        if (handler == null) {
            synchronized(tokenHandlersLock) {
                handler = tokenHandlers[sdkInstance.instanceMeta.appId]
                if (handler == null) {
                    handler = ChildHandleNode(getApplicationContextOrSelf(context), sdkInstance)
                }
                tokenHandlers[sdkInstance.instanceMeta.appId] = handler
            }
        }
        return handler!!
    }

    fun getConfigController(context: Context, sdkInstance: SdkInstance): ConfigController {
        var controller = configControllers[sdkInstance.instanceMeta.appId]
        if (controller == null) {
            // Locks on the map object itself, so any other code synchronizing on configControllers
            // contends with this getter.
            synchronized(configControllers) {
                controller = configControllers[sdkInstance.instanceMeta.appId]
                if (controller == null) {
                    controller = ConfigController(context, sdkInstance)
                }
                configControllers[sdkInstance.instanceMeta.appId] = controller
            }
        }
        return controller!!
    }

    /**
     * One StorageProvider per app id, created from the first SdkInstance requested with that id.
     */
    fun getStorageProvider(sdkInstance: SdkInstance): StorageProvider {
        var storage = storageProviders[sdkInstance.instanceMeta.appId]
        if (storage == null) {
            synchronized(storageProvidersLock) {
                storage = storageProviders[sdkInstance.instanceMeta.appId]
                if (storage == null) {
                    storage = StorageProvider(sdkInstance)
                }
                storageProviders[sdkInstance.instanceMeta.appId] = storage
            }
        }
        return storage!!
    }

    /**
     * Builds the repository from a remote part, an ApiManager wrapped in I0_2, and a local part, a
     * LocalRepositoryImpl over the instance's DatabaseManager, both bound to this SdkInstance.
     */
    fun getRepositoryContainer(context: Context, sdkInstance: SdkInstance): ConfigurationStore {
        // Resolved before the cache check, so it is computed on every call, even when a stored
        // repository is returned.
        val appContext = getApplicationContextOrSelf(context)
        var repository = repositories[sdkInstance.instanceMeta.appId]
        if (repository == null) {
            synchronized(repositoriesLock) {
                repository = repositories[sdkInstance.instanceMeta.appId]
                if (repository == null) {
                    repository = ConfigurationStore(
                        I0_2(
                            ApiManager(sdkInstance, getInterceptorHandlers(appContext, sdkInstance), 1)
                        ),
                        LocalRepositoryImpl(
                            appContext,
                            DatabaseManager.getDatabaseManager(appContext, sdkInstance),
                            sdkInstance
                        ),
                        sdkInstance
                    )
                }
                repositories[sdkInstance.instanceMeta.appId] = repository
            }
        }
        return repository!!
    }

    /**
     * Returns a UserDeletionHandler per app id, created from the first SdkInstance requested with
     * that id.
     */
    internal fun getRemoteConfigHandler(sdkInstance: SdkInstance): UserDeletionHandler {
        var handler = remoteConfigHandlers[sdkInstance.instanceMeta.appId]
        if (handler == null) {
            synchronized(remoteConfigHandlersLock) {
                handler = remoteConfigHandlers[sdkInstance.instanceMeta.appId]
                if (handler == null) {
                    handler = UserDeletionHandler(sdkInstance)
                }
                remoteConfigHandlers[sdkInstance.instanceMeta.appId] = handler
            }
        }
        return handler!!
    }

    /**
     * Unlike the getters, this returns nothing; it only makes sure a BaseHandler is stored for the
     * app id, created once per id.
     */
    fun ensureBaseHandler(context: Context, sdkInstance: SdkInstance) {
        if (initialisedHandlers[sdkInstance.instanceMeta.appId] == null) {
            synchronized(initialisedHandlersLock) {
                var handler = initialisedHandlers[sdkInstance.instanceMeta.appId]
                if (handler == null) {
                    getApplicationContextOrSelf(context)
                    handler = BaseHandler()
                }
                initialisedHandlers[sdkInstance.instanceMeta.appId] = handler
            }
        }
    }

    /** The components kept so far, by app id. */
    val componentCache: Map<String, SdkComponent> get() = coreInstances
}
