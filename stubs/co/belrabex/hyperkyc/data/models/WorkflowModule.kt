/*
 * Stands in for the eKYC SDK's workflow module model (HyperKYC, not served), down to a form
 * component's click handler: the workflow event it raises (onClick) and where that leads (next).
 */
package co.belrabex.hyperkyc.data.models

class WorkflowModule(val id: String = "", val type: String = "") {
    class Properties {
        class Section {
            class Component {
                class Handler(val onClick: String = "", val next: String = "")
            }
        }
    }
}
