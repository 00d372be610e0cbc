/*
 * Stands in for the marketing SDK's Huawei push settings (not served): the host gives a count and a
 * flag, which are kept on the config.
 */
package push

class HuaweiPushConfig(val retryCount: Int, val isEnabled: Boolean)
