/*
 * The face SDK's process-wide parts, built once through AppContext.cache: one background executor
 * and the session provider that runs the shared face detector over camera frames on it and
 * publishes the faces found.
 */
package vn.ai.trueid.sdk.face

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

class AppState2 {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val sessionProvider: FaceSessionProvider by lazy {
        FaceFrameProcessorImpl(CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher()), SharedComponents.sharedServices)
    }
}
