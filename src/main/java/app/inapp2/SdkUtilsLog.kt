/*
 * The fixed log lines of the SDK's top-level helpers in SdkUtilsKt, built only when logged.
 */
package app.inapp2

/**
 * Each value is a lambda, so its string is built only when a logger invokes it; the lines that end
 * in a colon and space carry no detail of their own.
 */
val permissionCheckFailed: () -> String = { "Core_Utils hasPermission() : " }
val gifUrlCheckFailed: () -> String = { "Core_Utils isGif() : " }
val mainThreadCheckFailed: () -> String = { "Core_Utils isMainThread() : " }
/**
 * The three migrateStorageIfRequired lines give its three outcomes: migration not allowed, storage
 * migrated, or migration not required.
 */
val storageNotMigrated: () -> String = { "Core_Utils migrateStorageIfRequired() : storage migration not allowed" }
val storageMigrated: () -> String = { "Core_Utils migrateStorageIfRequired() : storage migrated" }
val migrationNotRequired: () -> String = { "Core_Utils migrateStorageIfRequired() : migration not required" }
val parseArrayFailed: () -> String = { "Core_Utils jsonArrayToStringSet() : " }
val jsonToMapFailed: () -> String = { "Core_Utils jsonToMap() : " }
val androidIdFailed: () -> String = { "Core_Utils getAndroidId() : " }
val appVersionFailed: () -> String = { "Core_Utils getAppVersionMeta() : " }
val integratedModulesFailed: () -> String = { "Core_Utils getIntegratedModules() : " }
