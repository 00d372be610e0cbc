/*
 * A campaign the trigger evaluator found eligible is reported with the primary event that
 * completed its path, so the in-app side's name for that value is the event itself.
 */
package core

typealias EligibleCampaign = core.model.Event
