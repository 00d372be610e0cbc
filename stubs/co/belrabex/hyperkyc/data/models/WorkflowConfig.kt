/*
 * Stands in for the eKYC SDK's workflow configuration (HyperKYC, not served): the workflow's id
 * and its ordered module ids, as the workflow JSON gives them.
 */
package co.belrabex.hyperkyc.data.models

data class WorkflowConfig(val workflowId: String = "", val modules: List<String> = emptyList())
