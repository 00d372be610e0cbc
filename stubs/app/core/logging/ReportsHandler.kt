/*
 * Stands in for the marketing SDK's report and sync handlers (not served): the SDK instance whose
 * batches they send. Written from the log suppliers of
 * app/core/logging, which name them as their owners.
 */
package app.core.logging

import core.model.SdkInstance

class ReportsHandler(@JvmField val instance: SdkInstance)

class SyncHandler(@JvmField val instance: SdkInstance)
