/*
 * Stand-in for the engine embedding's platform-view controller and its channel handler (not
 * served): the views created for the framework by id, with their offsets, directions and sizes.
 * Written from the callers TaggedDispatcher and RunnableDispatcher.
 */
package io.flutter.plugin.platform

import android.os.Build
import platformview.ViewCreationRequest
import platformview.ViewResizeRequest
import platformview.ViewTouchEvent
import resize.ResizeResultCallback

class PlatformViewsController {
    /** Views created by id. */
    val views = HashMap<Int, ViewCreationRequest>()
    @JvmField var synchronizeToNativeViewHierarchy = true
    @JvmField var flutterViewConvertedToImageView = false

    fun createPlatformView(request: ViewCreationRequest, wrapContext: Boolean) {
        val id = request.viewId ?: throw IllegalStateException("Missing view id")
        check(!views.containsKey(id)) { "Trying to create an already created platform view, view id: $id" }
        views[id] = request
    }

    /** Turns the image-view conversion back off once no hybrid view needs it. */
    fun revertImageView(converted: Boolean) { flutterViewConvertedToImageView = converted }

    /** The engine's native bridge, once attached (PlatformAdapter's "isSurfaceControlEnabled"). */
    @JvmField var flutterJNI: io.flutter.embedding.engine.FlutterJNI? = null

    companion object {
        @JvmStatic fun ensureValidAndroidVersion(minSdkVersion: Int) =
            check(Build.VERSION.SDK_INT >= minSdkVersion) { "Trying to use platform views with API ${Build.VERSION.SDK_INT}, required API level is: $minSdkVersion" }

        /** Creates [request] as a hybrid-composition view on [controller]. */
        @JvmStatic fun createForPlatformViewLayer(controller: PlatformViewsController, request: ViewCreationRequest) =
            controller.createPlatformView(request, true)
    }
}

/** The channel handler: each call works on the controller's views. */
class PlatformViewsHandler(@JvmField val controller: PlatformViewsController) {
    /** Creates a texture-layer view and gives its id (-2 would ask the caller to fall back to hybrid composition). */
    fun createForTextureLayer(request: ViewCreationRequest): Long {
        controller.createPlatformView(request, true)
        return request.viewId!!.toLong()
    }
    fun dispose(viewId: Int) { checkNotNull(controller.views.remove(viewId)) { "Disposing unknown platform view with id: $viewId" } }
    fun offset(viewId: Int?, top: Double, left: Double) = check(controller.views.containsKey(viewId)) { "Sending offset for unknown platform view with id: $viewId" }
    fun onTouch(event: ViewTouchEvent) = check(controller.views.containsKey(event.viewId)) { "Sending touch to an unknown view with id: ${event.viewId}" }
    fun setDirection(viewId: Int, direction: Int) {
        val view = controller.views[viewId] ?: throw IllegalStateException("Setting direction to an unknown view with id: $viewId")
        controller.views[viewId] = ViewCreationRequest(view.viewId, view.viewType, view.logicalTop, view.logicalLeft, view.logicalWidth,
            view.logicalHeight, direction, view.displayMode, view.params)
    }
    fun clearFocus(viewId: Int) = check(controller.views.containsKey(viewId)) { "Clearing focus on an unknown view with id: $viewId" }
    fun resize(request: ViewResizeRequest, onComplete: ResizeResultCallback) {
        val view = controller.views[request.viewId] ?: throw IllegalStateException("Resizing unknown platform view with id: ${request.viewId}")
        controller.views[request.viewId!!] = ViewCreationRequest(view.viewId, view.viewType, view.logicalTop, view.logicalLeft,
            request.newLogicalWidth, request.newLogicalHeight, view.direction, view.displayMode, view.params)
        onComplete.run(request.newLogicalWidth, request.newLogicalHeight)
    }
}
