/*
 * Stands in for Play services' measurement service parts (not served), written from the caller
 * app/task/TaskRunner: the dynamically loaded service whose field a is the measurement host, and the
 * service implementation (zzjp) that keeps, per app id, its upload batches, trigger URIs, user properties
 * and default event parameters, answers the client's calls from them and bundles events as bytes.
 */
package com.google.android.gms.measurement.internal

import android.os.Bundle
import measurement.AppServices
import measurement.BatchRequest
import measurement.DeviceInfo
import measurement.ImageAnalyzer
import measurement.LocalRepository
import measurement.RequestContext
import measurement.TriggerUrisCallback
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class AppMeasurementDynamiteService(@JvmField val a: AppServices)

class zzjp : LocalRepository {
    @JvmField val uploadBatches = ConcurrentHashMap<String, MutableList<Bundle>>()
    @JvmField val triggerUris = ConcurrentHashMap<String, MutableList<Bundle>>()
    @JvmField val userProperties = ConcurrentHashMap<String, MutableList<Bundle>>()
    @JvmField val defaultParameters = ConcurrentHashMap<String, Bundle>()

    override fun requestTriggerUris(context: RequestContext, extras: Bundle, callback: TriggerUrisCallback) =
        callback.onTriggerUris(triggerUris[context.appId].orEmpty().toList())

    override fun getUploadBatches(context: RequestContext, request: BatchRequest, callback: ImageAnalyzer) = zzd(this, context.appId, request, callback)

    /** The event as bytes: its name, origin, time and parameters, with the app's default parameters under it. */
    override fun bundleEvent(event: DeviceInfo, appId: String): ByteArray? {
        val params = JSONObject()
        for (bundle in listOfNotNull(defaultParameters[appId], event.params)) for (key in bundle.keySet()) params.put(key, JSONObject.wrap(bundle.get(key)))
        return JSONObject().put("name", event.name).put("origin", event.origin).put("timestamp", event.timestamp).put("params", params).toString().toByteArray()
    }

    override fun getUserProperties(origin: String, name: String, context: RequestContext): List<Bundle> =
        userProperties[context.appId].orEmpty().filter { (origin.isEmpty() || it.getString("origin") == origin) && (name.isEmpty() || it.getString("name") == name) }

    companion object {
        /** Answers the app's upload batches of the requested types (all of them when none is named). */
        @JvmStatic fun zzd(service: zzjp, appId: String, request: BatchRequest, callback: ImageAnalyzer) =
            callback.onUploadBatches(service.uploadBatches[appId].orEmpty().filter { request.uploadTypes.isEmpty() || it.getInt("type") in request.uploadTypes })

        /** Keeps the bundle as the app's default event parameters. */
        @JvmStatic fun zzI(service: zzjp, parameters: Bundle, appId: String, context: RequestContext) { service.defaultParameters[appId] = Bundle(parameters) }
    }
}
