/*
 * Stands in for the marketing SDK's HTML in-app view creator (not served): the HTML campaign it builds a
 * web view for, its SDK instance and the view the in-app is shown in (app.tasks2.TaskRunnable 16 adds
 * the web view).
 */
package htmlview

import android.view.View
import core.model.SdkInstance
import models.HtmlCampaignPayload

class HtmlViewCreator(val payload: HtmlCampaignPayload, val sdkInstance: SdkInstance, val parentView: View?)
