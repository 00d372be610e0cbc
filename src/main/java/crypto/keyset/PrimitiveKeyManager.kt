/*
 * Serves as a multipurpose base: one of four constructors fills the three untyped fields, and the
 * methods cast those fields back, so each method works only on instances built the matching way.
 * The factory constructor builds a read-only map from primitive class to factory, and getPrimitive
 * looks up that map. runTask reads the counter in primary and hands a runnable and a cancel
 * listener to the handler in owner, then returns a task driven by a TaskCompletionSource. The
 * companion passes a campaign to the controller of an SDK instance.
 */
package crypto.keyset

import android.content.Context
import inappmodel.ViewCreationMeta as CampaignViewOptions
import app.inapp.model.InAppCampaign
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.InvalidProtocolBufferException
import core.model.SdkInstance
import com.google.mlkit.common.MlKitException as ProcessingException
import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility as FipsStatus
import app.inapp3.InAppSdkHelper
import app.inapp3.getController
import input.ProcessingInput
import keyfactory.KeyFactoryHandle
import com.google.crypto.tink.proto.KeyData.KeyMaterialType as KeyMaterialKind
import primitive.KeyPrimitiveFactory
import queue.PropertiesHandler
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base class whose fields hold different state depending on the constructor used:
 * a task counter and queue, a campaign payload with its context, or the primitive factories
 * of a key type.
 */
abstract class PrimitiveKeyManager {
    /**
     * Depending on the constructor, primary holds a counter, a campaign payload or the factory
     * map, secondary holds a flag, view options or the default primitive class, and owner holds a
     * handler, a Context or the key class.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val owner: Any?

    constructor() {
        // Starts at zero, so runTask fails its state check until something raises the count above
        // zero.
        primary = AtomicInteger(0)
        secondary = AtomicBoolean(false)
        owner = PropertiesHandler(4, 0.toByte())
    }

    /**
     * Same as the no-argument form, but the caller supplies the handler instead of getting a new
     * one.
     */
    constructor(owner: PropertiesHandler) {
        primary = AtomicInteger(0)
        secondary = AtomicBoolean(false)
        this.owner = owner
    }

    /**
     * Campaign form. runTask and getPrimitive throw ClassCastException on these instances because
     * primary then holds the payload.
     */
    constructor(context: Context, campaignPayload: InAppCampaign, viewOptions: CampaignViewOptions) {
        this.owner = context
        primary = campaignPayload
        secondary = viewOptions
    }

    /**
     * Registers each factory under its primitive class; the first factory's class becomes the
     * default primitive class.
     */
    constructor(owner: Class<*>, vararg factories: KeyPrimitiveFactory) {
        this.owner = owner
        val map = HashMap<Class<*>, KeyPrimitiveFactory>()
        for (factory in factories) {
            // The check runs against the map filled so far, so factories for classes A, B, A throw
            // IllegalArgumentException on the third and no instance is built.
            val containsKey = map.containsKey(factory.primitiveClass)
            val primitiveClass = factory.primitiveClass
            if (containsKey) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive "
                            + primitiveClass.canonicalName
                )
            }
            map[primitiveClass] = factory
        }
        // With no factories the default primitive class is Void and the map is empty, so every
        // getPrimitive call throws.
        if (factories.size > 0) {
            secondary = factories[0].primitiveClass
        } else {
            secondary = Void::class.java
        }
        primary = Collections.unmodifiableMap(map)
    }

    fun runTask(executor: Executor, callable: Callable<*>, token: CancellationToken): Task<*> {
        // checkState throws IllegalStateException when the count is zero or less, before the token
        // is even read.
        com.google.android.gms.common.internal.Preconditions.checkState((primary as AtomicInteger).get() > 0)
        // An already cancelled token yields a cancelled task and nothing is submitted.
        if (token.isCancellationRequested) {
            return Tasks.forCanceled<Any?>()
        }
        val source = CancellationTokenSource()
        // The completion source is bound to a fresh token, so cancelling source cancels the
        // returned task. The caller's token goes separately to the listener and the runnable.
        val completionSource = TaskCompletionSource<Any?>(source.token)
        val listener = TaskCancelListener(executor, token, source, completionSource)
        val runnable = CallableTaskRunnable(this, token, source, callable, completionSource, 0)
        (owner as PropertiesHandler).submit(runnable, listener)
        return completionSource.task
    }

    /**
     * Defaults to not FIPS-compatible; subclasses may override it.
     */
    open val fipsStatus: FipsStatus
        get() = FipsStatus.ALGORITHM_NOT_FIPS

    @Throws(GeneralSecurityException::class)
    open fun getPrimitive(key: com.google.protobuf.MessageLite, primitiveClass: Class<*>): Any? {
        // The lookup matches the exact class only, so a supertype or subtype of a registered class
        // is reported as not supported.
        val factory = (primary as Map<*, *>)[primitiveClass] as KeyPrimitiveFactory?
        if (factory == null) {
            throw IllegalArgumentException(
                "Requested primitive class " + primitiveClass.canonicalName + " not supported."
            )
        }
        // The key reaches the factory as passed; validateKey is not called on this path.
        return factory.createPrimitive(key)
    }

    abstract fun getTypeUrl(): String

    abstract fun keyFactory(): KeyFactoryHandle

    abstract fun keyMaterialType(): KeyMaterialKind

    @Throws(ProcessingException::class)
    abstract fun load()

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(serializedKey: com.google.protobuf.ByteString): com.google.protobuf.MessageLite

    abstract fun release()

    @Throws(ProcessingException::class)
    abstract fun process(input: ProcessingInput): Any?

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: com.google.protobuf.MessageLite)

    companion object {
        @JvmStatic
        fun processCampaign(payload: InAppCampaign, s: String?, sdkInstance: SdkInstance) {
            // Passes the payload and the string unchanged to the controller obtained for this SDK
            // instance.
            InAppSdkHelper.getController(sdkInstance).process(payload, s)
        }
    }
}
