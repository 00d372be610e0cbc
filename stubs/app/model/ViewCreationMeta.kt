/*
 * Stands in for the marketing SDK's in-app view creation meta (not served): the context a widget
 * is built in, the SDK instance it belongs to and the campaign payload it shows.
 */
package app.model

import android.content.Context
import core.model.SdkInstance

class ViewCreationMeta(val context: Context, val sdkInstance: SdkInstance, val payload: Any?)
