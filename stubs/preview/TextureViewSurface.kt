/*
 * Stands in for the camera view's texture-view implementation (outside code, not served): the surface
 * request it is answering. Written from the caller CallbackDispatcher.
 */
package preview

import camera.SurfaceRequest

class TextureViewSurface(@JvmField var surfaceRequest: SurfaceRequest? = null)
