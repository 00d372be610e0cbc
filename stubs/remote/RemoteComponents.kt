/*
 * Stands in for ML Kit's remote-model components (ML Kit internals, not served) that the registrar
 * ComponentCreator builds: one made from the shared context, and one made from it and the deferred
 * default component.
 */
package remote

import crypto.keyset.ClickListener
import crypto.keyset.FaceAuthCallback

class FaceAuthSuccessCallback(@JvmField val context: ClickListener)

class BaseNFCFragment(@JvmField val successCallback: FaceAuthSuccessCallback, @JvmField val faceAuthCallback: FaceAuthCallback)
