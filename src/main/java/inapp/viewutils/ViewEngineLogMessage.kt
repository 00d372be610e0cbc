/*
 * Supplies log text lazily: each instance is a no-argument function that returns a fixed message
 * chosen by its index, so a logger can call it only when the text is needed. The companion holds
 * one shared instance per message, numbered 0 to 27 in declaration order. invoke maps that number
 * to its text through a single when expression. Adding a message needs both a new constant and a
 * matching branch, because an index with no branch falls to the else text.
 */
package inapp.viewutils

/**
 * Log messages of the view engine utilities; [index] selects the message.
 */
class ViewEngineLogMessage(
    val index: Int,
) : Function0<String> {
    companion object {
        @JvmField
        val addActionLog = ViewEngineLogMessage(0)

        @JvmField
        val addActionNoActionType = ViewEngineLogMessage(1)

        @JvmField
        val onClickNoActivity = ViewEngineLogMessage(2)

        @JvmField
        val onClickError = ViewEngineLogMessage(3)

        @JvmField
        val addNextFocusNoNavigation = ViewEngineLogMessage(4)

        @JvmField
        val addNextFocusSet = ViewEngineLogMessage(5)

        /**
         * The text for index 6 ends right after the method label, so it carries only the method
         * name and no detail.
         */
        @JvmField
        val generateBitmapStart = ViewEngineLogMessage(6)

        @JvmField
        val fontColorStart = ViewEngineLogMessage(7)

        @JvmField
        val fontColorAdding = ViewEngineLogMessage(8)

        @JvmField
        val stateListStart = ViewEngineLogMessage(9)

        @JvmField
        val stateListCompleted = ViewEngineLogMessage(10)

        /**
         * Indexes 11 and 14 produce identical text, so in logs they can be told apart only by
         * context, not by the message.
         */
        @JvmField
        val dismissTvStart = ViewEngineLogMessage(11)

        @JvmField
        val dismissTvHandle = ViewEngineLogMessage(12)

        @JvmField
        val dismissTvRemoveRunnables = ViewEngineLogMessage(13)

        @JvmField
        val dismissTvEmpty = ViewEngineLogMessage(14)

        @JvmField
        val hideKeyboardStart = ViewEngineLogMessage(15)

        @JvmField
        val hideKeyboardNoFocus = ViewEngineLogMessage(16)

        /**
         * Index 17 explains why the keyboard step is skipped off TV, while index 16 covers the
         * case where no view holds focus.
         */
        @JvmField
        val hideKeyboardNotTv = ViewEngineLogMessage(17)

        @JvmField
        val hideKeyboardEmpty = ViewEngineLogMessage(18)

        @JvmField
        val removeNudgeFromCache = ViewEngineLogMessage(19)

        @JvmField
        val removeViewOnBackgroundStart = ViewEngineLogMessage(20)

        @JvmField
        val removeViewOnBackgroundNotTv = ViewEngineLogMessage(21)

        @JvmField
        val keyListenerStart = ViewEngineLogMessage(22)

        @JvmField
        val keyListenerBack = ViewEngineLogMessage(23)

        @JvmField
        val keyListenerAnimateExit = ViewEngineLogMessage(24)

        @JvmField
        val keyListenerRemoveView = ViewEngineLogMessage(25)

        @JvmField
        val keyListenerEmpty = ViewEngineLogMessage(26)

        /**
         * Index 27 has no branch of its own and reaches the else text. That text names
         * setOnKeyListener() but has no trailing space after the colon, unlike index 26.
         */
        @JvmField
        val keyListenerDefault = ViewEngineLogMessage(27)
    }

    /**
     * Resolves the index on every call instead of caching the string. Any index outside 0 to 26,
     * including negative values, returns the else message.
     */
    override fun invoke(): String =
        when (index) {
            // Every message begins with the same prefix and then the method label, so lines from
            // these utilities share one searchable tag.
            0 -> "InApp_8.8.1_ViewEngineUtils addAction() : will add action"

            1 -> "InApp_8.8.1_ViewEngineUtils addAction() : View does not have any actionType."

            2 -> "InApp_8.8.1_ViewEngineUtils onClick() : Activity is null, Returning"

            3 -> "InApp_8.8.1_ViewEngineUtils onClick() : Error."

            4 -> "InApp_8.8.1_ViewEngineUtils addNextFocusToTheView() : nextFocusNavigation is null"

            5 -> "InApp_8.8.1_ViewEngineUtils addNextFocusToTheView() : next focus IDs on the view are set."

            6 -> "InApp_8.8.1_ViewEngineUtils generateBitmapFromRes() : "

            7 -> "InApp_8.8.1_ViewEngineUtils getFontColorStateList() : "

            8 -> "InApp_8.8.1_ViewEngineUtils getFontColorStateList() : adding color"

            9 -> "InApp_8.8.1_ViewEngineUtils getStateLisDrawable() : "

            10 -> "InApp_8.8.1_ViewEngineUtils getStateLisDrawable() : completed"

            11 -> "InApp_8.8.1_ViewEngineUtils handleDismissForTV() : "

            12 -> "InApp_8.8.1_ViewEngineUtils handleDismissForTV() : handle dismiss"

            13 -> "InApp_8.8.1_ViewEngineUtils handleDismissForTV() : removing runnables"

            14 -> "InApp_8.8.1_ViewEngineUtils handleDismissForTV() : "

            15 -> "InApp_8.8.1_ViewEngineUtils hideSoftKeyBoard() : "

            16 -> "InApp_8.8.1_ViewEngineUtils hideSoftKeyBoard() : None of the view is in the focus"

            17 -> "InApp_8.8.1_ViewEngineUtils hideSoftKeyBoard() : Not a TV platform, keyboard hiding not required"

            18 -> "InApp_8.8.1_ViewEngineUtils hideSoftKeyBoard() : "

            19 -> "InApp_8.8.1_ViewEngineUtils removeNonIntrusiveNudgeFromCache() : "

            20 -> "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : "

            21 -> "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : platform type is not tv"

            22 -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : "

            23 -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : on back button pressed"

            24 -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : animate exit"

            25 -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : removing view"

            26 -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : "

            else -> "InApp_8.8.1_ViewEngineUtils setOnKeyListener() :"
        }
}
