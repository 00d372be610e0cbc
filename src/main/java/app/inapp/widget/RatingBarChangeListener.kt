/*
 * Handles a rating change on a custom rating bar by running the widget's first rating change
 * action. It finds that action, looks up the icon for the chosen rating, passes both sets of
 * actions to ActionHelper.addActions, then executes the rating action through ApiCallback against
 * the current activity and the owner's container view. Each missing piece logs a message and
 * returns early. Any throwable raised inside the try is logged rather than escaping the callback.
 */
package app.inapp.widget

import android.widget.RatingBar
import app.action.RatingChangeAction
import app.inapp.action.ApiCallback
import app.inapp.model.WidgetBuilderMeta
import models.Widget
import rating.CustomRatingComponent
import app.inapp.util.ActionHelper
import app.inapp3.ActivityTracker

/**
 * Rating bar change listener of a custom rating bar
 */
internal class RatingBarChangeListener(
    private val owner: RatingWidget,
    private val widget: Widget
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val widgetBuilderMeta = owner.widgetBuilderMeta as WidgetBuilderMeta

        try {
            widgetBuilderMeta.sdkInstance.logger.log {
                "${owner.tag} setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating"
            }
            // Takes the first RatingChangeAction, giving null when actions is null or contains
            // none.
            val ratingAction = widget.actions?.filterIsInstance<RatingChangeAction>()
                ?.takeIf(List<RatingChangeAction>::isNotEmpty)?.get(0)
            val sdkInstance = widgetBuilderMeta.sdkInstance
            if (ratingAction == null) {
                sdkInstance.logger.log {
                    "${owner.tag} setOnCustomRatingBarChangeListener() onRatingChanged() : " +
                        "rating change action is null."
                }
                return
            }
            // A component of any other type throws ClassCastException, which is caught below and
            // logged.
            val ratingComponent = widget.component as CustomRatingComponent
            // rating.toInt() truncates, so a rating of 3.5 looks up icon 3 and 0.5 looks up icon
            // 0.
            val selectedRatingItem = ratingComponent.ratingIcons[rating.toInt()]
            if (selectedRatingItem == null) {
                sdkInstance.logger.log(1) {
                    "${owner.tag} setOnCustomRatingBarChangeListener() : Couldn't find " +
                        "rating icon for rating $rating"
                }
                return
            }
            // Runs before the activity check, so it happens even when no activity is current.
            ActionHelper.addActions(selectedRatingItem.actions, ratingAction.actions)
            val activity = ActivityTracker.currentActivity()
            if (activity == null) {
                sdkInstance.logger.log { "${owner.tag} addAction() : Activity is null, Returning" }
                return
            }
            ApiCallback(activity, sdkInstance).execute(owner.view, ratingAction, widgetBuilderMeta.payload)
        } catch (t: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(1, t) {
                " ${owner.tag} setOnCustomRatingBarChangeListener() : "
            }
        }
    }
}
