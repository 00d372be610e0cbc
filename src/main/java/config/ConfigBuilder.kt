/*
 * An executor whose kind picks where work runs: kind 2 runs it at once on the calling thread
 * (the start-up profile write, already on its own thread); any other kind on a new thread.
 */
package config

import java.util.concurrent.Executor

class ConfigBuilder(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        if (kind == 2) command.run() else Thread(command).start()
    }
}
