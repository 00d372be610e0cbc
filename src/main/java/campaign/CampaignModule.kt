/*
 * The module a trigger-evaluated campaign belongs to; in-app campaigns are the one module here.
 */
package campaign

enum class CampaignModule { IN_APP }
