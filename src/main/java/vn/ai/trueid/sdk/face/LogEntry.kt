package vn.ai.trueid.sdk.face

/**
 * Log entry of a liveness step.
 */
data class LogEntry(

    val stepLiveness: LivenessStep,

    val timestamp: String
)
