/*
 * Stands in for ML Kit components (ML Kit internals, not served) that the registrar ComponentCreator
 * builds from the shared context: one made from the context, and one coordinating it with the
 * deferred default component.
 */
package models

import crypto.keyset.ClickListener
import crypto.keyset.FaceAuthCallback

class BalanceCallback(@JvmField val context: ClickListener)

class CallbackCoordinator(@JvmField val balanceCallback: BalanceCallback, @JvmField val faceAuthCallback: FaceAuthCallback, @JvmField val context: ClickListener)
