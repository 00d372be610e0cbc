/*
 * Stands in for ML Kit's common components (ML Kit internals, not served), under the names the
 * registrar ComponentCreator builds them by: the context the components share, the cleaner that runs an
 * action once its object is only phantom reachable (its queue, its live references, each reference with
 * its action), and the plain components the registrar makes. Written from the caller ComponentCreator.
 */
package crypto.keyset

import android.content.Context
import com.google.firebase.inject.Provider
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.Collections

/** The context every component of the library is made with. */
class ClickListener(@JvmField val context: Context)

class DefaultComponent

/** Hands out the DefaultComponent only when asked, so it can be built after this one. */
class FaceAuthCallback(private val provider: Provider<DefaultComponent>) {
    fun get(): DefaultComponent = provider.get()
}

/** The cleaner: the queue its references are enqueued on, and the references still waiting. */
class ReferenceCleaner {
    @JvmField val queue = ReferenceQueue<Any>()
    @JvmField val references: MutableSet<Any> = Collections.synchronizedSet(HashSet())
}

/** The action run when the cleaner itself is collected: nothing is left to release then. */
class ActivityResultListener(private val kind: Int) : Runnable {
    override fun run() {}
}

/** One watched object: once it is enqueued, clean runs its action once and forgets the reference. */
class HomeFragment(referent: Any, queue: ReferenceQueue<Any>, private val references: MutableSet<Any>, private val action: Runnable) :
    PhantomReference<Any>(referent, queue) {
    fun clean() { if (references.remove(this)) action.run() }
}

class StringMatcher(private val kind: Int)

/** The library's shared preferences, read and written under [lock]. */
class CampaignHandler(@JvmField val context: Context) {
    companion object { @JvmField val lock = Any() }
}
