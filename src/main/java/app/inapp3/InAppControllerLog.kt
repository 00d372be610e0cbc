/*
 * Supplies the fixed diagnostic messages for the in-app controller, one per call site, picked by
 * an integer index. Each instance is created with the controller and an index and returns its
 * message through invoke(); making it a zero-argument function lets it be handed to a logger
 * wherever a message supplier is expected, so the string is produced only when that supplier runs.
 */
package app.inapp3

import kotlin.jvm.internal.Lambda

/**
 * Arity 0 is passed to Lambda because invoke() takes no arguments; caseIndex alone decides the
 * text, and the controller reference never affects it.
 */
class InAppControllerLog(@JvmField val controller: Any?, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    /** What the in-app module controller's messages embed: 9 the eligible campaigns, 10 the Ref of the selected one. */
    @JvmField var value: Any? = null
    private var hasValue = false

    constructor(caseIndex: Int, moduleController: Any?, value: Any?) : this(moduleController, caseIndex) {
        this.value = value
        hasValue = true
    }

    override fun invoke(): String {
        if (hasValue) return when (caseIndex) {
            9 -> "InApp_8.8.1_InAppController getSelfHandledInApps() : eligible campaigns: $value"
            else -> "InApp_8.8.1_InAppController getNudgeCampaign() : selected campaign: ${(value as? kotlin.jvm.internal.Ref.ObjectRef<*>)?.element ?: value}"
        }
        // Indices 0 to 28 map one-to-one onto the messages below; any other value, negative or 29
        // and above, falls through to the final onMetaSyncFailed() message, so an index that is
        // off by one produces a wrong message rather than an error.
        when (this.caseIndex) {
            0 -> return ("InApp_8.8.1_InAppController cancelScheduledCampaign(): ")
            1 -> return ("InApp_8.8.1_InAppController cancelScheduledCampaigns(): will try to cancel the scheduled in-app campaigns")
            2 -> return ("InApp_8.8.1_InAppController cancelScheduledCampaigns():")
            // Indices 3 and 4 return the same clearData() text, so two call sites share identical
            // output and cannot be told apart in the log.
            3 -> return ("InApp_8.8.1_InAppController clearData() : ")
            4 -> return ("InApp_8.8.1_InAppController clearData() : ")
            5 -> return ("InApp_8.8.1_InAppController clearNortaVanSession() : Clearing NortaVan Session Data")
            6 -> return ("InApp_8.8.1_InAppController clearNortaVanSession() : Test InApp Session cleared")
            // Messages ending in ": " carry no detail of their own; the logger call that uses them
            // would have to supply whatever follows, such as an attached exception.
            7 -> return ("InApp_8.8.1_InAppController getSelfHandledInApp() : ")
            8 -> return ("InApp_8.8.1_InAppController getSelfHandledInApp() : Meta sync has failed")
            9 -> return ("InApp_8.8.1_InAppController getSelfHandledInApp() : InApp sync pending.")
            10 -> return ("InApp_8.8.1_InAppController getSelfHandledInApp() : Added pendingSelfHandledListener")
            11 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps() : Fetching Multiple Self Handled InApps")
            12 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps() : InApp Module not enabled")
            13 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps() : Meta sync has failed")
            14 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps() : InApp sync pending.")
            15 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps() : Added pendingSelfHandledListener")
            16 -> return ("InApp_8.8.1_InAppController getSelfHandledInApps(): Error Occurred")
            17 -> return ("InApp_8.8.1_InAppController handleNortaVanSession() : Check test InApp session if exists")
            18 -> return ("InApp_8.8.1_InAppController handleNortaVanSession(): Test InApp Session Expired, terminating the session")
            19 -> return ("InApp_8.8.1_InAppController handleNortaVanSession() : Test InApp session Updated to Cache")
            20 -> return ("InApp_8.8.1_InAppController handleNortaVanSession() : Test InApp session not available, returning")
            21 -> return ("InApp_8.8.1_InAppController initialise() : Initialising Controller for instance")
            22 -> return ("InApp_8.8.1_InAppController notifyLifecycleChange() : Cannot notify listeners, activity instance is null")
            23 -> return ("InApp_8.8.1_InAppController onAppBackground() : ")
            24 -> return ("InApp_8.8.1_InAppController onAppBackground() : Instance no longer initialised, will not sync data.")
            25 -> return ("InApp_8.8.1_InAppController onAppClose() : ")
            26 -> return ("InApp_8.8.1_InAppController onAppOpen() : ")
            27 -> return ("InApp_8.8.1_InAppController onLogout() : ")
            28 -> return ("InApp_8.8.1_InAppController onLogoutComplete() : Force Logout, will not sync meta")
            else -> return ("InApp_8.8.1_InAppController onMetaSyncFailed() : Processing pending getSelfHandledInApp() call")
        }
    }
}
