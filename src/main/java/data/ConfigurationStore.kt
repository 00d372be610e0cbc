/*
 * The per-instance core repository: a remote part (the API manager behind its wrapper) and a local
 * part (the LocalRepositoryImpl over the instance's database), both bound to one SdkInstance.
 */
package data

import core.model.SdkInstance
import repository.LocalRepositoryImpl

class ConfigurationStore(val remoteRepository: Any, val localRepository: LocalRepositoryImpl, val sdkInstance: SdkInstance)
