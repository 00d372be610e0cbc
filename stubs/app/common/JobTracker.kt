/*
 * Stands in for the marketing SDK's job tracker (outside code, not served): its logger and the tags
 * of the jobs running. Written from the caller LambdaAdapter (kind 20).
 */
package app.common

import logging.Logger2

class JobTracker(val logger: Logger2) {
    val runningJobs = HashSet<String>()
}
