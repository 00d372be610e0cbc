/*
 * Stands in for the social SDK's integrity feature switch (outside code, not rebuilt). Written from
 * the caller ActionTask.
 */
package integrity

object IntegrityManager {
    @JvmStatic var enabled = false
    @JvmStatic var sampleEnabled = false
}
