/*
 * Stand-in for the engine embedding (not served): the base of an engine screen. It is a
 * FragmentActivity (the biometric prompt needs one); on create it makes the engine it owns and
 * calls configureEngine(engine), where the host registers its channels. Written from the callers
 * (MainActivity, EngineHost), not from any engine's source.
 */
package host

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import embedding.EngineRuntime

open class EngineActivity : FragmentActivity() {

    class Options(val externalEngine: Boolean)

    class Delegate(val options: Options)

    /** Set on create; this screen makes its own engine, so it is never external. */
    var delegate: Delegate? = null

    lateinit var engine: EngineRuntime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = Delegate(Options(externalEngine = false))
        engine = EngineRuntime()
        configureEngine(engine)
    }

    /** Called once the engine exists, for the host to register its channels on it. */
    open fun configureEngine(flutterEngine: EngineRuntime) {
    }
}
