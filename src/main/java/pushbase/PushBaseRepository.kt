/*
 * The push module's repository of one SDK instance, under the name its log lines use: the same
 * class as CampaignStorageDelegate, which holds the instance's campaign and push-state operations.
 */
package pushbase

typealias PushBaseRepository = CampaignStorageDelegate
