package inapp.cache

import android.content.Context
import core.model.SdkInstance
import io.sentry.I0_2
import observers.LifecycleListener
import java.io.InputStream

/**
 * Closes the stream when the app goes to background.
 */
class StreamCloser(
    private val stream: InputStream,
    private val logger: I0_2
) : LifecycleListener {

    override fun onNotify(context: Context) {
        try {
            stream.close()
        } catch (e: Throwable) {
            // Logs an error while closing stream
            (logger.b as SdkInstance).logger.log(1, e, message = FileManagerEventLogMessage(logger, 5))
        }
    }
}
