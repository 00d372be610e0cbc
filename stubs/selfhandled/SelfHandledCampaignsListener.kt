/*
 * The marketing SDK's listener of self-handled in-app campaigns is the listener InAppManager keeps as
 * its stats listener (app.stats.StatsListener: told the campaigns the app may show itself, empty when
 * there are none) and hands to the self-handled campaigns task: one name for one thing.
 */
package selfhandled

typealias SelfHandledCampaignsListener = app.stats.StatsListener
