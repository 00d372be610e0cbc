/*
 * Stands in for the KYC vendor's crash reporter config (outside code, not served): where reports go
 * and which environment and release they carry.
 */
package co.belrabex.crashguard.objects

class CrashguardConfig(@JvmField val dsn: String?, @JvmField val environment: String? = null, @JvmField val release: String? = null)
