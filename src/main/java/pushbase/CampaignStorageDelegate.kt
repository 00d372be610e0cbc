/*
 * Implements the UserSession campaign and push-state operations by forwarding every call unchanged
 * to the storage object passed in, and returning its results as they are. It adds no caching,
 * checks or ordering of its own. So any rules about call order, unknown campaign ids or duplicate
 * inserts are the wrapped storage's rules.
 */
package pushbase

import android.os.Bundle
import model.CampaignPayload
import core.model.SdkInstance
import inapp.campaign.InAppController
import pushbase.messages.UserSession

public class CampaignStorageDelegate public constructor(
  storage: InAppController,
  val sdkInstance: SdkInstance
) : UserSession {

  /**
   * The constructor argument is kept only through its UserSession type, so every override below
   * dispatches through that interface rather than through InAppController members.
   */
  val storage: UserSession = storage

  override fun clearCampaignData(): Unit = storage.clearCampaignData()
  override fun getCampaign(campaignId: String): CampaignPayload = storage.getCampaign(campaignId)
  override fun getPermissionRequestCount(): Int = storage.getPermissionRequestCount()
  override fun updateMessageClicked(bundle: Bundle): Int = storage.updateMessageClicked(bundle)
  override fun getLastShownCampaignId(): String = storage.getLastShownCampaignId()
  override fun isPushEnabled(): Boolean = storage.isPushEnabled()
  override fun saveCampaign(campaign: CampaignPayload): Long = storage.saveCampaign(campaign)

  override fun insertCampaignId(campaignId: String): Long {
    return storage.insertCampaignId(campaignId)
  }

  override fun setOptOut(optOut: Boolean): Unit = storage.setOptOut(optOut)
  override fun setLastShownCampaignId(campaignId: String): Unit =
    storage.setLastShownCampaignId(campaignId)

  override fun addPermissionRequestCount(count: Int): Unit = storage.addPermissionRequestCount(count)
  override fun hasCampaign(campaignId: String): Boolean = storage.hasCampaign(campaignId)

  override fun storeLogStatus(isEnabled: Boolean): Unit = storage.storeLogStatus(isEnabled)
  override fun isStorageEnabled(): Boolean = storage.isStorageEnabled()
}
