/*
 * The per-instance data-sync and storage provider; SdkComponentProvider keeps one per app id.
 */
package app.core.logging

import core.model.SdkInstance

class StorageProvider(val sdkInstance: SdkInstance)
