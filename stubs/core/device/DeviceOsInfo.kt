/*
 * Stands in for the marketing SDK's operating-system info (not served): the OS name and, on TV, its type.
 */
package core.device

data class DeviceOsInfo(val os: String, val osType: String?)
