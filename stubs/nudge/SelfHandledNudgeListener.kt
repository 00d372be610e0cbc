/*
 * The marketing SDK's listener of a self-handled nudge is its self-handled in-app listener
 * (app.cache.DataListener: told the campaign data the app may show itself, null when there is none),
 * the one InAppManager hands to the nudge task: one name for one thing.
 */
package nudge

typealias SelfHandledNudgeListener = app.cache.DataListener
