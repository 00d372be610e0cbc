/*
 * Holds the screen a pending step belongs to (host) and that screen's state, whose last config
 * update a listener is given when it asks.
 */
package app.model.loader

import config.ConfigUpdate

class ActivityHolder(@JvmField val host: Any?) {
    class State {
        @JvmField var configUpdate: ConfigUpdate? = null
    }

    @JvmField val state = State()
}
