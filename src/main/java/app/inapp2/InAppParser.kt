/*
 * Turns campaign JSON into typed in-app payloads, walks JSON filter trees against user attributes,
 * builds and sends batched graph HTTP requests, and shows dialogs. Template parsing starts at
 * parseCampaignList, goes through parseCampaign and parseCampaignTemplate, and then recurses
 * through parseContainer, parseWidget, parseStyle and parseAction. Each of these follows "_ref"
 * paths back into the same campaign root through resolveRef and resolveStringRef. Request sending
 * runs executeBatch, then openGraphConnection (which calls openConnection and serializeRequests),
 * then runCallbacks. The dialog helpers keep the last dialog they built in companion fields that
 * every instance shares.
 */
package app.inapp2

import com.bumptech.glide.load.engine.cache.DiskCache
import E4.L_2
import E4.N_2
import E4.Y_2
import actiondata.CallAction
import actiondata.Condition
import app.action.ConditionAction
import actiondata.CopyAction
import actiondata.DismissAction
import app.action.NavigateToSettingsAction as NotificationSettingsAction
import app.action.RatingChangeAction
import app.action.SetTextAction
import actiondata.ShareAction
import actiondata.SmsAction
import actiondata.TrackAction
import actiondata.UserInputAction
import app.action2.Action
import app.action2.CustomAction
import app.navigation.NavigationAction
import app.action2.RequestNotificationAction
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentActivity
import bf.o_2
import bindings.DialogConfirmBinding
import bindings.DialogErrorBinding
import bindings.DialogMessageBinding
import campaign.CampaignContext
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpk
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.internal.measurement.zzrg
import com.google.android.gms.internal.measurement.zzrj
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import l4.GraphResponseParser
import app.dialog.ActionDialog
import dialogs.ConfirmDialogListener
import dialogs.CustomDialog
import app.dialog.ErrorListener
import app.dialog.LoadingDialog
import dialogs.MessageDialogListener
import dialogs.PromptDialog
import app.dialog.ResultDialog
import dialogs.StatusDialogListener
import enums.DisplaySize
import enums.FloatPosition
import enums.HorizontalAlignment
import enums.InAppType
import enums.InputType
import enums.RatingType
import enums.TemplateAlignment
import enums.TrackType
import enums.ViewAlignment
import enums.ViewType
import enums.ViewVisibility
import enums.WidgetType
import errors.InvalidTemplateException
import evaluation.ConditionEvaluator
import filterlogging.FilterLogLevel
import filterlogging.FilterLogger
import filters.FilterCondition
import filter.model.LogicalOperator as FilterOperator
import io.sentry.DataCategory
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import l4.A_2
import l4.B_2
import l4.E_2
import l4.G_2
import l4.H_2
import l4.n_2
import l4.u_2
import l4.x_2
import l4.y_2
import models.Animation
import models.Background
import models.Border
import models.CampaignError
import models.CampaignPayload
import models.CampaignsResponse
import models.Color
import models.Container
import models.FontStyle
import models.HtmlCampaignPayload
import models.Margin
import models.NativeCampaignPayload
import app.inapp.model.Padding
import models.SelfHandledCampaignPayload
import models.Widget
import models.WidgetItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.OrientationParser
import rating.CustomRatingComponent
import rating.RatingIcon
import rating.RatingIconState
import logprint.LogPrinter
import app.enums.TransactionStatus2
import styles.ButtonStyle
import styles.CloseStyle
import styles.ContainerStyle
import styles.CustomRatingStyle
import styles.FocusNavigation
import styles.FocusedStateStyle
import styles.FocusedStyle
import styles.ImageStyle
import styles.RatingIconStyle
import styles.RatingStyle
import styles.Style
import styles.TextStyle
import app.model.ActionType
import types.InAppPosition
import actions.NavigationType
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/**
 * variant is read only by the no-argument zza(), where it picks which supplier answers. Most of
 * the interface methods below do nothing or return a fixed value. The template parsing methods on
 * the instance call straight into the companion helpers.
 */
class InAppParser(@JvmField val variant: Int) : Zf.a_2, G1.C_2, DiskCache, com.bumptech.glide.load.Option.CacheKeyUpdater<Any>, com.bumptech.glide.manager.Lifecycle, zzu, he.j_2, d6.z_2,
    androidx.media3.extractor.text.SubtitleParser.Factory, io.sentry.clientreport.IClientReportRecorder {

    /**
     * The flag is ignored, so this always builds an instance with variant 0, and zza() then takes
     * its fallback branch.
     */
    constructor(flag: Boolean) : this(0)

    /**
     * Returns whether attributes satisfy the "filters" array in filter. Each entry is either a
     * nested group, which has its own "filter_operator", or a leaf condition. The outer
     * "filter_operator" short-circuits: with OR the first true entry returns true, and with AND
     * the first false entry returns false. If neither fires, the result of the last entry decides.
     * Example: with AND and entries [true, false], the second entry returns false. With no
     * operator key and entries [false, true], the loop ends with result true.
     */
    fun evaluateFilters(filter: JsonObject, attributes: JsonObject): Boolean {
        FilterLogger.debug { "evaluateFilters(): filter = $filter, attributes = $attributes" }
        try {
            // A missing "filters" key means the filter imposes nothing, so the call succeeds
            // before any parsing.
            val filters = filter["filters"]
            if (filters == null) {
                FilterLogger.debug { "evaluateFilters(): no filters, condition is satisfied" }
                return true
            }
            // If "filters" is not an array, jsonArray throws here; the catch below then turns that
            // into false.
            val filterArray = filters.jsonArray
            var result = false
            for (element in filterArray) {
                val filterObject = element.jsonObject
                // An entry that has its own operator is a group, so it goes through
                // evaluateFilterGroup. That method may call back into evaluateFilters, so the two
                // recurse into each other for nested groups.
                result = if (filterObject.containsKey("filter_operator")) {
                    evaluateFilterGroup(filterObject, attributes)
                } else {
                    // A leaf entry is decoded into a FilterCondition and judged by
                    // ConditionEvaluator against the same attributes object. A decoding failure
                    // throws and ends the whole evaluation as false.
                    val condition = kotlinx.serialization.json.Json
                        .decodeFromJsonElement(FilterCondition.serializer(), filterObject)
                    ConditionEvaluator(condition).evaluate(attributes)
                }
                // The operator is read from the outer filter on every pass, not from the entry, so
                // all entries at this level share one operator.
                val operator = filter["filter_operator"]?.jsonPrimitive?.content
                if (operator == FilterOperator.OR.value && result) {
                    FilterLogger.debug { "evaluateFilters(): OR condition satisfied" }
                    return true
                }
                if (operator == FilterOperator.AND.value && !result) {
                    FilterLogger.debug { "evaluateFilters(): AND condition failed" }
                    return false
                }
            }
            FilterLogger.debug { "evaluateFilters(): evaluated ${filterArray.size} filters, result = $result" }
            // an empty filter list counts as satisfied
            return filterArray.size == 0 || result
        } catch (t: Throwable) {
            // Every Throwable, including decoding and cast errors from any nested level, is logged
            // and treated as not satisfied.
            FilterLogger.log(FilterLogLevel.ERROR, t) { "evaluateFilters(): error while evaluating filters" }
            return false
        }
    }

    /**
     * With "data_type", the attribute named by "name" is collected into a list of JSON objects.
     * The group's own filters are then run against each object, and the group holds if any one of
     * them matches. Without "data_type", the group is evaluated directly against the full
     * attributes. A missing attribute gives an empty list and so false.
     */
    fun evaluateFilterGroup(filter: JsonObject, attributes: JsonObject): Boolean {
        FilterLogger.debug { "evaluateFilterGroup(): filter = $filter, attributes = $attributes" }
        return if (filter.containsKey("data_type")) {
            val dataType = filter["data_type"]?.jsonPrimitive?.content
            val name = filter["name"]?.jsonPrimitive?.content
            var values = JsonArray(emptyList())
            if (attributes.containsKey(name)) {
                // For "object" the single attribute value becomes a one-element list. For any
                // other data type the attribute must already be an array of objects.
                if (dataType == "object") {
                    val attribute = attributes[name]
                    if (attribute != null) {
                        values = JsonArray(values + attribute.jsonObject)
                    }
                } else {
                    val attribute = attributes[name]
                    if (attribute != null) {
                        // jsonArray throws when the attribute is not an array. Reached through
                        // evaluateFilters, that exception becomes false there. Called directly, it
                        // propagates to the caller.
                        values = attribute.jsonArray
                    }
                }
            }
            val list = values.toList()
            JsonArray(list)
            for (element in list) {
                // Each element must be a JSON object, or jsonObject throws. The same filter object
                // is reused, so its "filters" array is checked against every element in turn.
                if (evaluateFilters(filter, element.jsonObject)) {
                    FilterLogger.debug { "evaluateFilterGroup(): matching value found" }
                    return true
                }
            }
            FilterLogger.debug { "evaluateFilterGroup(): no matching value found" }
            false
        } else {
            // Without "data_type" the group is just a plain filter over the whole attribute set.
            evaluateFilters(filter, attributes)
        }
    }

    /**
     * This callback ignores the error it receives.
     */
    override fun A(error: BaseErrorModel) {
    }

    override fun recordLostEnvelopeItem(reason: io.sentry.clientreport.DiscardReason, item: io.sentry.SentryEnvelopeItem?) {
    }

    override fun recordLostEnvelope(reason: io.sentry.clientreport.DiscardReason, envelope: io.sentry.SentryEnvelope?) {
    }

    override fun update(bytes: ByteArray, value: Any, digest: MessageDigest) {
    }

    override fun clear() {
    }

    /**
     * The listener is started at once; nothing else happens.
     */
    override fun addListener(listener: com.bumptech.glide.manager.LifecycleListener) {
        listener.onStart()
    }

    /**
     * No file is returned for any key.
     */
    override fun get(key: com.bumptech.glide.load.Key): File? {
        return null
    }

    override fun removeListener(listener: com.bumptech.glide.manager.LifecycleListener) {
    }

    override fun h() {
    }

    /**
     * The envelope is handed back unchanged.
     */
    override fun attachReportToEnvelope(envelope: io.sentry.SentryEnvelope): io.sentry.SentryEnvelope {
        return envelope
    }

    /**
     * Every format gets the same answer, 1.
     */
    override fun getCueReplacementBehavior(format: androidx.media3.common.Format): Int {
        return 1
    }

    override fun put(key: com.bumptech.glide.load.Key, writer: DiskCache.Writer) {
    }

    override fun recordLostEvent(reason: io.sentry.clientreport.DiscardReason, envelope: DataCategory) {
    }

    override fun recordLostEvent(reason: io.sentry.clientreport.DiscardReason, category: DataCategory, count: Long) {
    }

    override fun delete(key: com.bumptech.glide.load.Key) {
    }

    /**
     * No format is reported as supported, which matches create below always throwing.
     */
    override fun supportsFormat(format: androidx.media3.common.Format): Boolean {
        return false
    }

    /**
     * This throws for every format, so a caller has to check supportsFormat first and never reach this for a
     * real format.
     */
    override fun create(format: androidx.media3.common.Format): androidx.media3.extractor.text.SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun z(enabled: Boolean) {
    }

    /**
     * The value is cast to W7.b_2 without a check, so null or any other type throws here.
     */
    override fun zza(value: Any?): Any? {
        return (value as W7.b_2).m()
    }

    // the value supplied depends on the variant this instance was created with
    override fun zza(): Any? {
        // Variants 14 through 24 each pick one supplier. Any other variant falls back to
        // zzph.zzc(): this includes 0 from the Boolean constructor and 7 from parseCampaign. Only
        // variant 14 converts its result to Int.
        return when (variant) {
            14 -> zzpb.zzab().toInt()
            15 -> zzrj.zzd()
            16 -> zzqr.zzc()
            17 -> zzpb.zza()
            18 -> zzqr.zzi()
            19 -> zzqr.zzd()
            20 -> zzqr.zzg()
            21 -> zzrg.zzb()
            22 -> zzpt.zzb()
            23 -> zzpk.zzc()
            24 -> zzpk.zzb()
            else -> zzph.zzc()
        }
    }

    /**
     * Returns true only if every listed class can be loaded through this class's loader. An empty
     * array gives true.
     */
    fun areClassesPresent(classPaths: Array<String>): Boolean {
        var present = true
        try {
            for (classPath in classPaths) {
                // Passing false as the initialize flag loads a class without running its static
                // initializers. The first missing class throws and stops the loop.
                Class.forName(classPath, false, InAppParser::class.java.classLoader)
            }
        } catch (t: Throwable) {
            // The log lists every requested path, not just the missing one, because the loop does
            // not record which path failed.
            LogPrinter.print(1, null, null, { "areClassesPresent() : ${classPaths.joinToString()} not found" }, 6)
            present = false
        }
        return present
    }

    /**
     * Builds a Container from containerJSON. Its style, and each child widget or child container,
     * are reached through "_ref" paths resolved against root. Child containers are parsed
     * recursively with isRootContainer false, so only the call from parseCampaign marks a root.
     * Children are added in array order.
     */
    @Throws(InvalidTemplateException::class, JSONException::class)
    fun parseContainer(
        root: JSONObject,
        containerJSON: JSONObject,
        isRootContainer: Boolean
    ): Container {
        // The container's style is not inline. Its "_ref" path is followed from root, and a style
        // that parseStyle cannot build stops the whole parse.
        val styleJson =
            resolveRef(containerJSON.getJSONObject("style").getString("_ref"), root)
        val style = parseStyle(root, styleJson, ViewType.CONTAINER, null)
            ?: throw InvalidTemplateException("Style could not be parsed.", 0)

        val id = containerJSON.getInt("id")
        val hAlignmentString = containerJSON.getString("position")
        // The "position" string is trimmed and uppercased before the enum lookup, so " left " and
        // "LEFT" both match. An unknown value throws IllegalArgumentException out of this method.
        val horizontalAlignment = HorizontalAlignment.valueOf(
            hAlignmentString.trim().uppercase(Locale.ROOT)
        )

        val widgetsArray = containerJSON.getJSONArray("widgets")
        val widgets = ArrayList<WidgetItem>()
        for (index in 0 until widgetsArray.length()) {
            val widgetObject = widgetsArray.getJSONObject(index)
            val typeString = widgetObject.getString("type")
            // valueOf throws for an unknown type string, so only real ViewType constants reach the
            // branch below.
            val viewType = ViewType.valueOf(
                typeString.trim().uppercase(Locale.ROOT)
            )
            when (viewType) {
                ViewType.WIDGET -> {
                    val widgetRef = widgetObject.getString("_ref")
                    val widgetJson = resolveRef(widgetRef, root)
                    val w = parseWidget(root, widgetJson)
                    widgets.add(WidgetItem(viewType, w))
                }

                ViewType.CONTAINER -> {
                    val containerRef = widgetObject.getString("_ref")
                    val innerContainerJson = resolveRef(containerRef, root)
                    // The nested container is resolved against the same root, so "_ref" paths are
                    // always absolute from the campaign object.
                    val container = parseContainer(root, innerContainerJson, false)
                    widgets.add(WidgetItem(viewType, container))
                }

                else -> { /* unknown type; ignore */ }
            }
        }
        // isRootContainer is stored as passed; it is true only for the primary container.
        return Container(id, style, horizontalAlignment, isRootContainer, widgets)
    }

    /**
     * Builds a Widget from its type, its id, a component reached through "component"._ref, and
     * that component's style. Optional actions and focus navigation are added. Custom rating
     * widgets get a per-index icon map; every other type gets an optional content string. Missing
     * mandatory keys throw InvalidTemplateException, and malformed JSON throws JSONException.
     */
    @Throws(InvalidTemplateException::class, JSONException::class)
    fun parseWidget(
        root: JSONObject,
        widgetJson: JSONObject
    ): Widget {
        val widgetTypeString = widgetJson.getString("type")
        val trimWidget = widgetTypeString.trim().uppercase(Locale.ROOT)
        val widgetType = WidgetType.valueOf(trimWidget)
        val id = widgetJson.getInt("id")

        val componentJson = resolveRef(
            widgetJson.getJSONObject("component").getString("_ref"),
            root
        )
        val style = parseStyle(
            root,
            resolveRef(componentJson.getJSONObject("style").getString("_ref"), root),
            ViewType.WIDGET,
            widgetType
        ) ?: throw InvalidTemplateException("Style could not be parsed.", 0)

        // Rating, custom rating and feedback text widgets may omit "content"; every other widget
        // type must carry it.
        if (widgetType != WidgetType.RATING && widgetType != WidgetType.CUSTOM_RATING && widgetType != WidgetType.FEEDBACK_TEXT) {
            if (!componentJson.has("content")) {
                throw InvalidTemplateException("Mandatory param \"content\" missing", 0)
            }
        }
        val component = when (widgetType) {
            WidgetType.CUSTOM_RATING -> {
                // Retrieve rating icons for custom rating widgets
                val ratingStyle = style as CustomRatingStyle
                if (!componentJson.has("rating_icons")) {
                    throw InvalidTemplateException("Mandatory param \"rating_icons\" missing", 0)
                }
                val ratingIconsJSON = componentJson.getJSONObject("rating_icons")
                val ratingIcons = HashMap<Int, RatingIcon>()
                // The icons are keyed "1" through numberOfRatings. Example: with 3 ratings the
                // keys are "1", "2" and "3", and a missing key throws JSONException. A count of 0
                // or less gives an empty map.
                for (index in 1..ratingStyle.numberOfRatings) {
                    // The four key checks that follow turn missing icon fields into template
                    // errors before anything is resolved.
                    val ratingIconJSON = ratingIconsJSON.getJSONObject(index.toString())

                    if (!ratingIconJSON.has("value")) {
                        throw InvalidTemplateException("Mandatory param \"value\" missing", 0)
                    }
                    if (!ratingIconJSON.has("description")) {
                        throw InvalidTemplateException("Mandatory param \"description\" missing", 0)
                    }
                    if (!ratingIconJSON.has("selected_state")) {
                        throw InvalidTemplateException("Mandatory param \"selected_state\" missing", 0)
                    }
                    if (!ratingIconJSON.has("unselected_state")) {
                        throw InvalidTemplateException("Mandatory param \"unselected_state\" missing", 0)
                    }

                    val value = ratingIconJSON.getInt("value")
                    // The description is a "_ref" path to a string, not the text itself.
                    val descriptionText = resolveStringRef(
                        ratingIconJSON.getJSONObject("description").getString("_ref"),
                        root
                    )
                    val iconStyleSelectedJSON =
                        ratingIconJSON.getJSONObject("selected_state")
                    val iconSelected = parseRatingIcon(
                        ratingStyle,
                        root,
                        iconStyleSelectedJSON
                    )
                    val iconStyleUnselectedJSON =
                        ratingIconJSON.getJSONObject("unselected_state")
                    // The selected and unselected states go through the same parser; only their
                    // source objects differ.
                    val iconUnselected = parseRatingIcon(
                        ratingStyle,
                        root,
                        iconStyleUnselectedJSON
                    )
                    ratingIcons[index] = RatingIcon(
                        value,
                        descriptionText,
                        iconSelected,
                        iconUnselected,
                        ratingIconJSON.optJSONObject("actions")?.let { parseActions(it, root) } ?: emptyList()
                    )
                }
                CustomRatingComponent(style, ratingIcons)
            }

            else -> {
                var contentValue: String? = null
                if (componentJson.has("content")) {
                    val contentObject = componentJson.getJSONObject("content")
                    contentValue =
                        resolveStringRef(contentObject.getString("_ref"), root)
                }
                // For these widget types the content stays null when "content" is absent. This can
                // happen only for rating and feedback text widgets.
                io.sentry.util.b_2(contentValue, style, false, 20)
            }
        }

        // No "action" key gives null rather than an empty list. Each key's value must hold a
        // "_ref" path to the action definition.
        val actions: ArrayList<Action>? = if (!widgetJson.has("action")) {
            null
        } else {
            val actionsJSONObject = widgetJson.getJSONObject("action")
            val actions = ArrayList<Action>()
            val keys = actionsJSONObject.keys()
            while (keys.hasNext()) {
                val actionKey = keys.next()
                val actionRef =
                    actionsJSONObject.getJSONObject(actionKey).getString("_ref")
                val actionJson =
                    resolveRef(actionRef, root)
                // parseAction catches its own failures and returns null, so a broken action is
                // dropped and the other actions still load.
                val action = parseAction(root, actionJson)
                if (action != null) {
                    actions.add(action)
                }
            }
            actions
        }

        // When "navigation" is present, all four directions are required integers; a missing one
        // throws JSONException.
        val navigation = if (!widgetJson.has("navigation")) {
            null
        } else {
            val navigationJson = widgetJson.getJSONObject("navigation")
            // The four values go into FocusNavigation in the order up, right, down, left.
            val up = navigationJson.getInt("up")
            val right = navigationJson.getInt("right")
            val down = navigationJson.getInt("down")
            val left = navigationJson.getInt("left")
            FocusNavigation(up, right, down, left)
        }

        return Widget(
            id,
            widgetType,
            component,
            actions,
            navigation
        )
    }

    /**
     * Maps "action_type" to the matching action model and reads that type's keys, resolving string
     * values through "_ref" paths. Any failure is logged and null is returned, so callers never
     * see an exception from here. This covers an unknown type, a missing key, or an
     * InvalidTemplateException from a nested widget parse.
     */
    fun parseAction(
        root: JSONObject,
        actionJson: JSONObject
    ): Action? {
        return try {
            val typeString = actionJson.getString("action_type")
            val trimString = typeString.trim().uppercase(Locale.ROOT)
            // The type string is trimmed and uppercased, so " dismiss " and "DISMISS" both match.
            // Any other spelling throws and is caught below.
            val type = ActionType.valueOf(trimString)
            val action: Action = when (type) {
                ActionType.DISMISS -> DismissAction(type, 0)

                ActionType.TRACK_DATA -> parseTrackDataAction(type, root, actionJson)

                ActionType.NAVIGATE -> parseNavigateAction(type, root, actionJson)

                ActionType.SHARE -> {
                    val shareMessageRef = actionJson.getJSONObject("value").getString("_ref")
                    val share = resolveStringRef(shareMessageRef, root)
                    ShareAction(type, share)
                }

                ActionType.COPY_TEXT -> parseCopyTextAction(type, root, actionJson)

                ActionType.CALL -> {
                    val phoneNumberRef = actionJson.getJSONObject("value").getString("_ref")
                    val phoneNumber = resolveStringRef(phoneNumberRef, root)
                    CallAction(type, phoneNumber)
                }

                ActionType.SMS -> {
                    val phoneNumberRef = actionJson.getJSONObject("value").getString("_ref")
                    val phoneNumber = resolveStringRef(phoneNumberRef, root)
                    val messageRef = actionJson.getJSONObject("message").getString("_ref")
                    val smsText = resolveStringRef(messageRef, root)
                    SmsAction(type, phoneNumber, smsText)
                }

                ActionType.CUSTOM_ACTION -> {
                    // The root is passed first because parseDataMap resolves the "data_map"
                    // reference in actionJson against that root.
                    val customDataMap =
                        parseDataMap(root, actionJson)
                    CustomAction(type, customDataMap)
                }

                ActionType.CONDITION_ACTION -> parseConditionAction(type, root, actionJson)

                ActionType.USER_INPUT -> parseUserInputAction(type, root, actionJson)

                ActionType.REQUEST_NOTIFICATION_PERMISSION -> RequestNotificationAction(type, -1)

                ActionType.NAVIGATE_SETTINGS_NOTIFICATIONS -> NotificationSettingsAction(type)

                ActionType.RATING_CHANGE -> {
                    // A rating change holds nested actions that are parsed the same way, so
                    // actions can nest to any depth.
                    val actionsJSONObject = actionJson.getJSONObject("actions")
                    val actionsList = parseActions(actionsJSONObject, root)
                    RatingChangeAction(type, actionsList)
                }

                ActionType.SET_TEXT -> {
                    val widgetRef = actionJson.getJSONObject("widget_id").getString("_ref")
                    // The referenced widget is fully parsed only to read its id. A widget that
                    // fails to parse makes the whole action null.
                    val widgetId = parseWidget(root, resolveRef(widgetRef, root)).id
                    SetTextAction(type, widgetId)
                }
            }
            action
        } catch (t: Throwable) {
            // This logs and turns any failure into null; parseWidget and parseActions rely on that
            // to skip bad entries.
            LogPrinter.print(1, t, null, { "parseAction() : failed to parse action" }, 4)
            null
        }
    }

    /**
     * Parses an object whose values each hold an "_ref" path to an action. Actions that
     * parseAction rejects are left out.
     */
    @Throws(JSONException::class)
    fun parseActions(
        actionsJSONObject: JSONObject,
        root: JSONObject
    ): List<Action> {
        // An empty object returns a shared empty list rather than a new ArrayList.
        if (actionsJSONObject.length() == 0) {
            return emptyList()
        }
        val actions = ArrayList<Action>()
        val keys = actionsJSONObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val actionRef = actionsJSONObject.getJSONObject(key).getString("_ref")
            // resolveRef runs outside parseAction's try block, so a broken reference path throws
            // JSONException to the caller. A broken action body, by contrast, only drops that one
            // action.
            val action = resolveRef(actionRef, root)
            parseAction(root, action)?.let { actions.add(it) }
        }
        return actions
    }

    /**
     * Builds a condition action: a target widget id plus an ordered list of attribute objects,
     * each paired with the actions to run. Without "conditions" it throws InvalidTemplateException
     * before any other key is read.
     */
    @Throws(InvalidTemplateException::class, JSONException::class)
    fun parseConditionAction(
        type: ActionType,
        root: JSONObject,
        actionJson: JSONObject
    ): ConditionAction {
        if (actionJson.has("conditions")) {
            val widgetObject = actionJson.getJSONObject("widget_id")
            val widgetRef = widgetObject.getString("_ref")

            val widgetJson = resolveRef(widgetRef, root)
            // The referenced widget is fully parsed, and only its id is kept for the result.
            val widget = parseWidget(root, widgetJson)

            val conditionsArray = actionJson.getJSONArray("conditions")
            val conditions = ArrayList<Condition>()
            for (index in 0 until conditionsArray.length()) {
                val conditionJSONObject = conditionsArray.getJSONObject(index)
                val attribute = conditionJSONObject.getJSONObject("attribute")
                val actionsJSONObject = conditionJSONObject.getJSONObject("actions")
                // Each condition's "actions" object is parsed like any other action set, so a bad
                // action in it is skipped.
                val actionsList = parseActions(actionsJSONObject, root)
                val condition = Condition(attribute, actionsList)
                conditions.add(condition)
            }
            return ConditionAction(type, conditions, widget.id)
        }
        throw InvalidTemplateException("Mandatory key \"conditions\" missing.", 0)
    }

    /**
     * Builds a user input action from the target widget id, an InputType read from "input_type",
     * and the nested actions in "actions". Every key is mandatory.
     */
    @Throws(InvalidTemplateException::class, JSONException::class)
    fun parseUserInputAction(
        type: ActionType,
        root: JSONObject,
        actionJson: JSONObject
    ): UserInputAction {
        val widgetObject = actionJson.getJSONObject("widget_id")
        val widgetRef = widgetObject.getString("_ref")
        val widget = parseWidget(root, resolveRef(widgetRef, root))

        val inputTypeString = actionJson.getString("input_type")
        val trimInputString = inputTypeString.trim().uppercase(Locale.ROOT)
        // The input type is trimmed and uppercased before the lookup, and an unknown value throws
        // IllegalArgumentException.
        val inputType = InputType.valueOf(trimInputString)

        val actionsJSONObject = actionJson.getJSONObject("actions")
        val actionsList = parseActions(actionsJSONObject, root)

        return UserInputAction(type, inputType, widget.id, actionsList)
    }

    /**
     * These fields are static, so every InAppParser instance and every caller shares one slot for
     * each kind of dialog. Each show method either replaces its slot or reuses what is already
     * there.
     */
    // The instance forms the wallet screens call
    fun showToast(context: Context, message: String = "", transactionStatus: Int = -1, callback: Runnable? = null) =
        showToast(this, context, message, transactionStatus, callback, 0)

    fun showLoading(activity: Activity, listener: ErrorListener? = null) = showLoading(this, activity, listener, 0)

    companion object {
        /**
         * showLoading creates this and reuses it until its activity finishes; it is never reset to null here.
         */
        @JvmField
        var loadingDialog: LoadingDialog? = null

        /**
         * showErrorDialog creates this and reuses it, keeping its context until that activity finishes.
         */
        @JvmField
        var errorDialog: CustomDialog? = null

        @JvmField
        var actionDialog: ActionDialog? = null

        @JvmField
        var promptDialog: PromptDialog? = null

        @JvmField
        var infoDialog: android.app.Dialog? = null

        @JvmField
        var graphCache: app.loading.ProgressLoadingDialog? = null

        @JvmField
        var confirmDialog: CustomDialog? = null

        @JvmField
        var messageDialog: CustomDialog? = null

        @JvmField
        var statusDialog: ResultDialog? = null

        @JvmField
        var popupDialog: CustomDialog? = null

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: URL): HttpURLConnection {
            val connection = url.openConnection() as HttpURLConnection
            if (l4.C_2.l == null) {
                l4.C_2.l = String.format("%s.%s", "FBAndroidSDK", "18.0.3")

                // When Y_2.B(null) returns false, a second segment is appended. Because the
                // argument is null, String.format writes the literal text "null" after the slash.
                if (!Y_2.B(null)) {
                    l4.C_2.l = String.format(
                        Locale.ROOT,
                        "%s/%s", l4.C_2.l, null
                    )
                }
            }

            // HTTP Headers
            connection.setRequestProperty("User-Agent", l4.C_2.l)
            // The header takes the device's default locale string at call time, not a cached one.
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString())

            // A chunk length of 0 asks HttpURLConnection for its default chunk size. This has to
            // happen before serializeRequests writes the body, which it does.
            connection.setChunkedStreamingMode(0)
            return connection
        }

        /**
         * Returns an empty mutable map when the action has no "data_map". Otherwise the data_map's
         * "_ref" path is resolved against the first argument and converted with
         * JsonConverter.toMap. Note that the first parameter is the root to resolve against, and
         * the second is the object that holds "data_map".
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseDataMap(
            dataMapJSONObject: JSONObject,
            resolveRefObject: JSONObject
        ): HashMap<String, Any> {
            var dataMap = HashMap<String, Any>()
            if (resolveRefObject.has("data_map")) {
                val dataMapRef = resolveRefObject.getJSONObject("data_map")

                val dataMapRefPath = dataMapRef.getString("_ref")
                val dataMapJSONObject2 = resolveRef(dataMapRefPath, dataMapJSONObject)

                dataMap = jsonToMap(dataMapJSONObject2)
            }
            return dataMap
        }

        /**
         * Sends a batch of requests and returns one result for each request. If the connection
         * cannot be opened, every request still gets an error result built from the failure. A
         * response count that differs from the request count throws n_2 after the connection is
         * released. Callbacks run in every path that does not throw.
         */
        @JvmStatic
        fun executeBatch(requests: E_2): ArrayList<*> {
            N_2.l(requests)
            var connection: HttpURLConnection? = null
            var stream: InputStream? = null
            val callback: ArrayList<*>
            try {
                var error: Exception? = null
                try {
                    // Any failure while building the URL, opening the connection or writing the
                    // body is kept in error instead of thrown, so the else branch can still answer
                    // every request.
                    connection = openGraphConnection(requests)
                } catch (e: Exception) {
                    error = e
                }

                if (connection != null) {
                    callback = try {
                        // When u_2.g() is false, n_2 is thrown on purpose so the catch below turns
                        // the whole batch into error results.
                        if (!u_2.g()) {
                            Log.e("l4.F", "GraphRequest can't be used when Facebook SDK isn't fully initialized")
                            throw n_2("GraphRequest can't be used when Facebook SDK isn't fully initialized")
                        }
                        stream =
                            if (connection.responseCode >= 400) connection.errorStream else connection.inputStream

                        // GraphResponseParser.m runs in the try, and .j runs in the catches. Either way callback
                        // gets the list of results whose size is checked below.
                        GraphResponseParser.m(stream, connection, requests)
                    } catch (e: n_2) {
                        ja.b_2.x(H_2.REQUESTS, "Response", "Response <Error>: %s", arrayOf<Any>(e))
                        GraphResponseParser.j(requests, connection, e)
                    } catch (e: Exception) {
                        ja.b_2.x(H_2.REQUESTS, "Response", "Response <Error>: %s", arrayOf<Any>(e))
                        GraphResponseParser.j(requests, connection, n_2(e))
                    } finally {
                        Y_2.e(stream)
                    }

                    Y_2.l(connection)

                    // Example: 3 requests but 2 results throws n_2 with "Received 2 responses
                    // while expecting 3". This check sits outside the inner try, so the exception
                    // escapes executeBatch.
                    val requestCount = requests.c.size
                    if (requestCount != callback.size) {
                        throw n_2(
                            String.format(
                                Locale.US,
                                "Received %d responses while expecting %d",
                                callback.size,
                                requestCount
                            )
                        )
                    }

                    // Callbacks run only after the count check has passed, so runCallbacks can
                    // index results by request position.
                    runCallbacks(requests, callback)

                    // extend the access token when it is old enough
                    val eventInstance = l4.e_2.f.u()
                    val accessToken = eventInstance.c
                    if (accessToken != null) {
                        val now = Date().time
                        // 3600000 ms is one hour and 86400000 ms is one day. The token is
                        // refreshed only when it can be extended, more than an hour has passed
                        // since eventInstance.e, and the token's g time is more than a day old.
                        if (accessToken.f.canExtendToken() && now - eventInstance.e.time > 3600000L &&
                            now - accessToken.g.time > 86400000L
                        ) {
                            // eventInstance.a() always runs on the main thread: directly when
                            // already there, otherwise posted to it.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                eventInstance.a()
                            } else {
                                Handler(Looper.getMainLooper()).post { eventInstance.a() }
                            }
                        }
                    }
                } else {
                    // Here the connection is null, so error holds the exception from
                    // openGraphConnection, and each request gets an error result built from it.
                    callback = GraphResponseParser.j(requests.c, null, n_2(error))
                    runCallbacks(requests, callback)
                }
            } finally {
                Y_2.l(connection)
            }

            return callback
        }

        /**
         * Reads the mandatory "font" object. font_name becomes an empty string when absent, and
         * size is read as an int and widened to float.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseFontStyle(styleJSONObject: JSONObject): FontStyle {
            val font = styleJSONObject.getJSONObject("font")
            val fontName = font.optString("font_name")
            val fontSize = font.getInt("size").toFloat()
            val color = if (font.has("color")) {
                val colorObject = font.getJSONObject("color")
                parseColor(colorObject)
            } else {
                // Color takes alpha first, as parseColor shows, so this default is alpha 1.0 with
                // red, green and blue all 0: opaque black.
                Color(1.0f, 0, 0, 0)
            }
            return FontStyle(fontName, fontSize, color)
        }

        /**
         * Reads "content_alignment"; an absent or empty value gives ViewAlignment.NONE.
         */
        @JvmStatic
        fun parseContentAlignment(styleJSONObject: JSONObject): ViewAlignment {
            val align = styleJSONObject.optString("content_alignment", "")

            return if (align.isNotEmpty()) {
                // The value is uppercased with Locale.ROOT but not trimmed. A value that names no
                // constant throws IllegalArgumentException.
                ViewAlignment.valueOf(align.uppercase(Locale.ROOT))
            } else {
                ViewAlignment.NONE
            }
        }

        /**
         * Returns null when there is no "focused" object. Otherwise the focused state needs its
         * own "font" object, while its background and border may each be null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseFocusedStyle(
            styleJson: JSONObject,
            root: JSONObject
        ): FocusedStyle? {
            if (!styleJson.has("focused")) {
                return null
            }
            val focusedStyle = styleJson.getJSONObject("focused")
            val fontStyle = parseFontStyle(focusedStyle)
            val background = parseBackground(focusedStyle, root)
            val border = parseBorder(focusedStyle)
            // has_start_focus defaults to false. This is separate from parseStyle's startFocus,
            // which only checks whether "focused" exists.
            val hasStartFocus = focusedStyle.optBoolean("has_start_focus", false)
            return FocusedStyle(fontStyle, FocusedStateStyle(background, border, hasStartFocus))
        }

        /**
         * Follows a slash-separated path from root down through nested objects and returns the
         * last one. The first segment is skipped, because it stands for root itself.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun resolveRef(refPath: String, root: JSONObject): JSONObject {
            val strChain = refPath.split("/")
            // Only trailing empty segments are dropped. Example: "r/styles/s1/" becomes [r,
            // styles, s1], and the walk is root.styles.s1. An empty segment in the middle stays
            // and is looked up as a key.
            val filterEmpty = strChain.dropLastWhile { it.isEmpty() }
            var containingJSONObject = root
            // A path of one segment returns root itself. A missing key at any step throws
            // JSONException.
            filterEmpty.forEachIndexed { index, childKey ->
                if (index > 0) {
                    // index 0 is the root object
                    containingJSONObject =
                        containingJSONObject.getJSONObject(childKey)
                }
            }
            return containingJSONObject
        }

        /**
         * Returns the position only for NON_INTRUSIVE templates, where "position" is mandatory;
         * any other template type gets InAppPosition.ANY.
         */
        @JvmStatic
        @Throws(InvalidTemplateException::class, JSONException::class)
        fun parsePosition(jsonObject: JSONObject): InAppPosition {
            // The template_type comparison is exact and case-sensitive, unlike the trimmed and
            // uppercased enum lookups elsewhere.
            if ("NON_INTRUSIVE" == jsonObject.getString("template_type")) {
                if (!jsonObject.has("position")) {
                    throw InvalidTemplateException("mandatory key \"position\" cannot be empty", 0)
                } else {
                    return InAppPosition.valueOf(
                        jsonObject.getString("position").trim()
                            .uppercase(Locale.ROOT)
                    )
                }
            }
            return InAppPosition.ANY
        }

        /**
         * Like resolveRef, but the last segment names a string field in the last object instead of
         * an object.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun resolveStringRef(refPath: String, root: JSONObject): String {
            val strChain = refPath.split("/")
            val filterEmpty = strChain.dropLastWhile { it.isEmpty() }
            var containingJSONObject = root
            // The loop descends through the middle segments only. Example: "r/strings/title"
            // descends into root.strings and then reads "title". "r/title" skips the loop and
            // reads root.title.
            for (i in 1 until filterEmpty.toTypedArray().size - 1) {
                containingJSONObject =
                    containingJSONObject.getJSONObject(filterEmpty.toTypedArray()[i])
            }
            // getString throws JSONException when the final key is missing.
            return containingJSONObject.getString(filterEmpty.toTypedArray()[filterEmpty.toTypedArray().size - 1])
        }

        /**
         * serializeRequests uses this to decide between gzip and multipart encoding, and to decide
         * which values become file attachments.
         */
        @JvmStatic
        fun isBinaryAttachment(value: Any?): Boolean {
            return value is Bitmap || value is ByteArray || value is Uri || value is ParcelFileDescriptor || value is B_2
        }

        /**
         * In the single-request path, only values that pass this check are written as plain
         * fields; any other non-binary value is skipped there.
         */
        @JvmStatic
        fun isSimpleValue(value: Any?): Boolean {
            return value is String || value is Boolean || value is Number || value is Date
        }

        /**
         * Each side of the margin is optional and defaults to 0.0; the "margin" object itself is
         * optional too.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseMargin(styleJSONObject: JSONObject): Margin {
            return if (styleJSONObject.has("margin")) {
                val margin = styleJSONObject.getJSONObject("margin")
                val left = margin.optDouble("left", 0.0)
                val right = margin.optDouble("right", 0.0)
                val top = margin.optDouble("top", 0.0)
                val bottom = margin.optDouble("bottom", 0.0)
                Margin(left, right, top, bottom)
            } else {
                // No margin defined
                // Using empty margins as a default
                Margin(0.0, 0.0, 0.0, 0.0)
            }
        }

        /**
         * Parses one campaign. SELF_HANDLED templates carry a raw "payload" string. Every other
         * template type must have a "primary_container" reference, which is parsed into the widget
         * tree. Both kinds go through validateTemplate before they are returned.
         */
        @JvmStatic
        @Throws(InvalidTemplateException::class, JSONException::class)
        fun parseCampaign(campaignJson: JSONObject): CampaignPayload {
            val templateType = campaignJson.getString("template_type")

            // An instance is needed only because parseContainer is an instance method; the variant
            // value does not affect parsing.
            val clientParser = InAppParser(7)

            // Both branches call parseCampaignTemplate first, so its common keys are required for
            // every campaign.
            if ("SELF_HANDLED" == templateType) {
                val template = parseCampaignTemplate(campaignJson)

                val payload = campaignJson.getString("payload")

                val campaignTemplate = SelfHandledCampaignPayload(template, payload)
                validateTemplate(campaignTemplate)
                return campaignTemplate
            } else {
                val template = parseCampaignTemplate(campaignJson)

                // The container reference resolves against the campaign object itself, which
                // serves as root for every "_ref" path below.
                val containerObject = campaignJson.getJSONObject("primary_container")
                val containerJSON = resolveRef(containerObject.getString("_ref"), campaignJson)
                val container = clientParser.parseContainer(campaignJson, containerJSON, true)

                // An absent template_alignment defaults to the name of TemplateAlignment.CENTER,
                // so valueOf always has a value to look up.
                val templateAlignmentString =
                    campaignJson.optString("template_alignment", TemplateAlignment.CENTER.toString())
                val templateAlignment =
                    TemplateAlignment.valueOf(templateAlignmentString.trim().uppercase(Locale.ROOT))
                // parsePosition is checked for every native campaign, but it requires "position"
                // only for NON_INTRUSIVE ones.
                val position = parsePosition(campaignJson)

                val campaignTemplate = NativeCampaignPayload(template, container, templateAlignment, position)
                validateTemplate(campaignTemplate)
                return campaignTemplate
            }
        }

        /**
         * Reads the navigation type, the target string reached through "value"._ref, and an
         * optional data_map bundle.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseNavigateAction(
            type: ActionType,
            root: JSONObject,
            actionJson: JSONObject
        ): NavigationAction {
            // The navigation type is trimmed and uppercased, and an unknown value throws
            // IllegalArgumentException.
            val navigationType = actionJson.getString("navigation_type")
            val navigationTypeString = navigationType.trim().uppercase(Locale.ROOT)
            val navigationTypeValue = NavigationType.valueOf(navigationTypeString)

            val urlObject = actionJson.getJSONObject("value")
            val urlRef = urlObject.getString("_ref")
            val url = resolveStringRef(urlRef, root)

            val bundle = parseDataMap(root, actionJson) // bundle is optional

            return NavigationAction(type, navigationTypeValue, url, bundle)
        }

        /**
         * Builds a request with the token, the path and the callback; no body and no HTTP method
         * are given here.
         */
        @JvmStatic
        fun newGetRequest(accessToken: l4.b_2?, path: String?, callback: y_2?): l4.C_2 {
            return l4.C_2(accessToken, path, null, null, callback)
        }

        /**
         * POST is set here, and the JSON body goes into c. serializeRequests later reads c as the
         * request's parameters.
         */
        @JvmStatic
        fun newPostRequest(accessToken: l4.b_2?, path: String?, graphObject: JSONObject?, callback: y_2?): l4.C_2 {
            val request = l4.C_2(accessToken, path, null, G_2.POST, callback)
            request.c = graphObject
            return request
        }

        /**
         * Writes each key of parameters through serializer. For paths that start with "me/" or
         * "/me/" and carry a ":" before any "?", only the "image" key may be flattened as nested
         * object fields. Example: for "me/app:act?x", the colon is at 6 and the "?" at 10, so
         * "image" gets allowArray true and "message" gets false.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun processRequestParams(
            parameters: JSONObject,
            path: String,
            serializer: A_2
        ) {
            // If the path matches the pattern in l4.C_2.k, its first group is what the me/ prefix
            // check examines; otherwise the full path is used.
            val requestCheckmatcher = l4.C_2.k.matcher(path)
            val matchPath: String = if (requestCheckmatcher.matches()) requestCheckmatcher.group(1) else path

            var requestDetectedPrefixedMeMethod = false
            if (matchPath.startsWith("me/") || matchPath.startsWith("/me/")) {
                val colonIdx = path.indexOf(":")
                val questionMarkIdx = path.indexOf("?")
                // The colon and "?" positions are taken from the full path, not from matchPath. A
                // colon at index 3 or less does not count.
                requestDetectedPrefixedMeMethod = colonIdx > 3 && (questionMarkIdx == -1 || colonIdx < questionMarkIdx)
            }

            val iterator = parameters.keys()

            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = parameters.opt(key)
                // Outside the detected case every key gets false, and inside it only a key named
                // image (any letter case) gets true.
                var isImageParameter = requestDetectedPrefixedMeMethod
                if (requestDetectedPrefixedMeMethod) {
                    isImageParameter = key.equals("image", ignoreCase = true)
                }
                processRequestParam(key, value, serializer, isImageParameter)
            }
        }

        /**
         * Turns one value into form fields, recursing through objects and arrays. Strings, numbers
         * and booleans are written with toString, and dates in the pattern below. A value of any
         * other type, or an object that matches no branch, writes nothing.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun processRequestParam(key: String, value: Any, serializer: A_2, allowArray: Boolean) {
            // With allowArray, an object is flattened into key[prop] fields. Example: "image"
            // {"url":"u"} becomes image[url]=u. Without allowArray, only the object's "id", "url",
            // or a create-object marker key is sent.
            if (JSONObject::class.java.isAssignableFrom(value::class.java)) {
                val jsonObject = value as JSONObject
                if (allowArray) {
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val propertyName = keys.next()
                        val propertyKey = String.format("%s[%s]", key, propertyName)
                        val propertyValue = jsonObject.opt(propertyName)
                        processRequestParam(propertyKey, propertyValue, serializer, allowArray)
                    }
                } else if (jsonObject.has("id")) {
                    val propertyKey =
                        jsonObject.optString("id")
                    processRequestParam(key, propertyKey, serializer, allowArray)
                } else if (jsonObject.has("url")) {
                    val propertyKey =
                        jsonObject.optString("url")
                    processRequestParam(key, propertyKey, serializer, allowArray)
                } else if (jsonObject.has("fbsdk:create_object")) {
                    val propertyKey = jsonObject.toString()
                    processRequestParam(key, propertyKey, serializer, allowArray)
                }
            } else {
                // Each array item becomes key[i], and allowArray is passed through unchanged.
                // Example: "tags" ["a","b"] becomes tags[0]=a and tags[1]=b.
                if (JSONArray::class.java.isAssignableFrom(value::class.java)) {
                    val array = value as JSONArray
                    val length = array.length()

                    for (i in 0 until length) {
                        val keyWithArrayNotation =
                            String.format(Locale.ROOT, "%s[%d]", key, i)
                        val arrayItem = array.opt(i)
                        processRequestParam(
                            keyWithArrayNotation,
                            arrayItem,
                            serializer,
                            allowArray
                        )
                    }
                } else {
                    // Only these scalar types are written directly; any other object type is
                    // dropped with no error.
                    if (String::class.java.isAssignableFrom(value::class.java) || Number::class.java.isAssignableFrom(
                            value::class.java
                        ) || Boolean::class.javaObjectType.isAssignableFrom(value::class.java)
                    ) {
                        serializer.a(key, value.toString())
                    } else if (Date::class.java.isAssignableFrom(value::class.java)) {
                        val date = value as Date
                        // A new formatter is made per call, with Locale.US so the digits and month
                        // fields do not depend on the device locale.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        val iso8601 = format.format(date)
                        serializer.a(key, iso8601)
                    }
                }
            }
        }

        /**
         * Builds one rating icon state from its "style" reference, which must yield both a
         * background and a border. It also reads an icon string, except for star ratings, whose
         * content stays empty.
         */
        @JvmStatic
        @Throws(InvalidTemplateException::class, JSONException::class)
        fun parseRatingIcon(ratingStyle: CustomRatingStyle, root: JSONObject, iconUseAsDefaultJson: JSONObject): RatingIconState {
            if (!iconUseAsDefaultJson.has("style")) {
                throw InvalidTemplateException("Mandatory param \"style\" missing", 0)
            }

            val styleRef = iconUseAsDefaultJson.getJSONObject("style").getString("_ref")
            val styleJson = resolveRef(styleRef, root)

            // Parse the background for the icon
            val background = parseBackground(styleJson, root)

            // Parse the border for the icon
            val border = parseBorder(styleJson)

            // Create the style for the icon using the parsed background and border
            if (background == null) {
                // parseBackground and parseBorder return null when their key is absent; for icon
                // states that absence is a template error.
                throw InvalidTemplateException("Mandatory param \"background\" missing", 0)
            }
            if (border == null) {
                throw InvalidTemplateException("Mandatory param \"border\" missing", 0)
            }
            val iconStyle = RatingIconStyle(background, border)

            var content = ""
            // Star ratings take their appearance from the style alone, so "icon" is neither read
            // nor required for them.
            if (ratingStyle.ratingType != RatingType.STAR) {
                val iconRef = iconUseAsDefaultJson.getString("icon")
                content = resolveStringRef(iconRef, root)
            }
            return RatingIconState(iconStyle, content)
        }

        /**
         * Pairs each request that has a callback (g) with the result at its position and then runs
         * them all together. results must be at least as long as the request list.
         */
        @JvmStatic
        fun runCallbacks(requests: E_2, results: ArrayList<*>) {
            val requestCount = requests.c.size
            val callbacks = ArrayList<Pair<y_2, Any?>>()

            for (i in 0 until requestCount) {
                val request = requests.c[i] as l4.C_2
                // Requests without a callback are skipped, but the index still advances, so each
                // pair keeps its request's own result.
                if (null != request.g) {
                    callbacks.add(Pair(request.g, results[i]))
                }
            }

            // When no request has a callback, nothing is built and nothing is posted.
            if (callbacks.size > 0) {
                val runnable = BatchCallbacksRunnable(8, callbacks, requests)
                val callbackHandler = requests.a
                // When requests.a is set, the batch runs later on that handler. When it is null,
                // the batch runs at once on the calling thread, which may be a background thread.
                if (callbackHandler != null) {
                    callbackHandler.post(runnable)
                } else {
                    runnable.run()
                }
            }
        }

        /**
         * Writes only entries whose value b is a binary attachment, passing the entry key and its
         * a field to serializer.n; other entries are skipped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeAttachments(attachedFiles: HashMap<String, x_2>, serializer: o_2) {
            for (entry in attachedFiles.entries) {
                val param = entry.value
                if (isBinaryAttachment(param.b)) {
                    serializer.n(entry.key, param.b, param.a)
                }
            }
        }

        /**
         * Sets the HTTP method, content headers and timeouts on the connection, and writes the
         * body for POST requests only. A single request is sent as plain fields followed by
         * attachments. A batch is sent as a "batch_app_id" field, a JSON "batch" array describing
         * every request, and then the shared attachments.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun serializeRequests(
            requests: E_2,
            connection: HttpURLConnection
        ) {
            val logger = L_2(H_2.REQUESTS)
            val requestCount = requests.c.size

            // gzip is only used when no request carries a binary attachment
            var shouldUseGzip = true
            for (request in requests as Iterable<l4.C_2>) {
                if (request.d.keySet().any { key -> isBinaryAttachment(request.d.get(key)) }) {
                    shouldUseGzip = false
                    break
                }
            }

            // A single request keeps its own method. A batch has no single method, so it falls
            // back to POST below, as does a single request whose method is null.
            var connectionHTTPMethod: G_2? = if (requestCount == 1) {
                (requests.c[0] as l4.C_2).h
            } else {
                null
            }

            if (connectionHTTPMethod == null) {
                connectionHTTPMethod = G_2.POST
            }

            // The method has to be set before the output stream is opened below.
            connection.requestMethod = connectionHTTPMethod.name

            // A gzip body is form-encoded. When any binary is present the body becomes multipart,
            // using the boundary string in l4.C_2.j.
            if (shouldUseGzip) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Content-Encoding", "gzip")
            } else {
                connection.setRequestProperty(
                    "Content-Type",
                    String.format("multipart/form-data; boundary=%s", l4.C_2.j)
                )
            }

            val url = connection.url

            logger.b()
            logger.a(requests.b, "Id")
            logger.a(url, "URL")
            logger.a(connection.requestMethod, "Method")
            logger.a(connection.getRequestProperty("User-Agent"), "User-Agent")
            logger.a(connection.getRequestProperty("Content-Type"), "Content-Type")

            // For HttpURLConnection a timeout of 0 means wait without limit, for both connecting
            // and reading.
            connection.connectTimeout = 0
            connection.readTimeout = 0
            val behavior = logger.a
            val tag = logger.b
            // Non-POST methods write no body, so the parameters of a single GET are not written
            // here.
            if (connectionHTTPMethod == G_2.POST) {
                connection.doOutput = true

                var os: OutputStream? = null
                try {
                    os = BufferedOutputStream(connection.outputStream)
                    if (shouldUseGzip) {
                        // The gzip stream wraps the buffered stream, so closing it in finally
                        // writes the gzip trailer and then flushes the connection stream.
                        os = GZIPOutputStream(os)
                    }
                    // batch callbacks and request callbacks are only walked here
                    for (batchCallback in requests.d as ArrayList<l4.c_2>) {
                    }
                    for (request in requests as Iterable<l4.C_2>) {
                        val requestCallback = request.g
                    }

                    // Every write below goes through this one serializer, whose c field receives
                    // the stream built above and whose d field receives the logger.
                    val serializer = o_2(0)
                    serializer.c = os
                    serializer.d = logger
                    serializer.a = true
                    serializer.b = shouldUseGzip

                    // Single request: attachments are collected first, but they are written only
                    // after the simple fields.
                    if (requestCount == 1) {
                        val request = requests.c[0] as l4.C_2
                        val attachments = HashMap<String, x_2>()
                        for (key in request.d.keySet()) {
                            val value = request.d.get(key)
                            if (isBinaryAttachment(value)) {
                                attachments[key] = x_2(request, value)
                            }
                        }

                        logger.b()

                        val parameters = request.d
                        // Non-simple, non-binary values in the request's parameters are skipped
                        // here. Only request.c is serialized with the nested rules of
                        // processRequestParams.
                        for (key in parameters.keySet()) {
                            val value = parameters.get(key)
                            if (isSimpleValue(value)) {
                                serializer.n(key, value, request)
                            }
                        }

                        logger.b()

                        writeAttachments(attachments, serializer)

                        // The JSON body is serialized against the URL path, so the me/ prefix rule
                        // in processRequestParams sees the real endpoint.
                        val graphObject = request.c
                        if (graphObject != null) {
                            val path = url.path
                            processRequestParams(graphObject, path, serializer)
                        }
                    } else {
                        // the first access token found provides the app id, else the SDK settings do
                        var batchAppID: String? = null
                        // The first request that has an access token supplies the app id. Requests
                        // without one are skipped, and if none has one, u_2.b() is used.
                        val requestIterator = (requests as Iterable<l4.C_2>).iterator()
                        while (requestIterator.hasNext()) {
                            val accessToken = requestIterator.next().a ?: continue
                            batchAppID = accessToken.h
                            break
                        }
                        if (batchAppID == null) {
                            batchAppID = u_2.b()
                        }
                        // An empty app id stops the whole batch with n_2 before anything is
                        // written.
                        if (batchAppID.length == 0) {
                            throw n_2("App ID was not specified at the request or Settings.")
                        }
                        serializer.a("batch_app_id", batchAppID)

                        val attachments = HashMap<String, x_2>()
                        val requestsArray = JSONArray()
                        // Each request becomes one JSON entry with relative_url and method, plus
                        // attached_files and body when present.
                        for (request in requests as Iterable<l4.C_2>) {
                            val requestJsonObject = JSONObject()

                            val fullGraphUrl = request.h(
                                String.format(
                                    "https://graph.%s",
                                    u_2.e()
                                )
                            )
                            request.a()
                            val uri = Uri.parse(request.b(fullGraphUrl, true))

                            // Url and query string should be separated in the json as two separate fields
                            val relativeUrl = String.format(
                                "%s?%s",
                                uri.path,
                                uri.query
                            )
                            requestJsonObject.put("relative_url", relativeUrl)

                            requestJsonObject.put("method", request.h)

                            val accessToken = request.a
                            if (accessToken != null) {
                                L_2.d.B(accessToken.e)
                            }

                            // Attachment names count across the whole batch. Example: the first
                            // request's single binary is file0, and a second request with two
                            // binaries gets file1 and file2, listed as "file1,file2".
                            val attachedFiles: MutableList<String> = ArrayList()
                            for (key in request.d.keySet()) {
                                val value = request.d.get(key)
                                if (isBinaryAttachment(value)) {
                                    val name = String.format(
                                        Locale.ROOT,
                                        "%s%d",
                                        "file",
                                        attachments.size
                                    )
                                    attachedFiles.add(name)
                                    attachments[name] = x_2(request, value)
                                }
                            }

                            if (!attachedFiles.isEmpty()) {
                                val attachedFilesJoined = TextUtils.join(",", attachedFiles)
                                requestJsonObject.put("attached_files", attachedFilesJoined)
                            }

                            val body = request.c
                            if (body != null) {
                                val bodyValuesWithName = ArrayList<String>()
                                // The body is flattened through processRequestParams into
                                // name=value strings, which are joined with "&" into one body
                                // field.
                                processRequestParams(body, relativeUrl, Pe.c_2(bodyValuesWithName))
                                val bodyAndName = TextUtils.join("&", bodyValuesWithName)
                                requestJsonObject.put("body", bodyAndName)
                            }

                            requestsArray.put(requestJsonObject)
                        }

                        // The whole batch description goes out as a single form field, followed by
                        // the attachments it names.
                        val requestsArrayStringified = requestsArray.toString()
                        serializer.a("batch", requestsArrayStringified)
                        logger.b()
                        writeAttachments(attachments, serializer)
                    }
                } finally {
                    // The stream is closed even when serialization throws, so a partly written
                    // body is still ended.
                    os?.close()
                }
            }

            // The log text gathered during the call is emitted once, and the builder is replaced
            // so the next call starts empty.
            val contents = logger.c.toString()
            ja.b_2.y(behavior, tag, contents)
            logger.c = StringBuilder()
        }

        /**
         * Builds a new message dialog each call and stores it in messageDialog, replacing any
         * earlier one. Empty title, content or button texts leave the layout's own text as it is.
         * The close icon is set to INVISIBLE rather than GONE when hidden, so it keeps its space
         * in the layout.
         */
        @JvmStatic
        fun showMessageDialog(
            context: Context,
            title: String = "",
            content: String = "",
            icon: Int? = null,
            showCloseIcon: Boolean = true,
            isBlocking: Boolean = false,
            listener: MessageDialogListener? = null,
            textButtonClose: String = "",
            textButtonAccept: String = "",
            buttonsOrientation: Int = 1
        ) {
            // The binding is stored on the dialog before anything is set, because every step below
            // reaches the views through messageDialog's binding.
            val dialog = CustomDialog(context, 5)
            val binding = DialogMessageBinding.inflate(dialog.layoutInflater)
            dialog.binding = binding
            messageDialog = dialog
            // A null icon leaves the layout's default image.
            if (icon != null) {
                binding.imgIcon.setImageResource(icon)
            }
            if (title.isNotEmpty()) {
                messageDialog?.let { (it.binding as DialogMessageBinding).tvTitle.text = title }
            }
            if (content.isNotEmpty()) {
                messageDialog?.let { (it.binding as DialogMessageBinding).tvContent.text = content }
            }
            if (listener != null) {
                messageDialog?.let { it.listener = listener }
            }
            // A blocking dialog cannot be dismissed by touching outside it.
            messageDialog?.setCanceledOnTouchOutside(!isBlocking)
            messageDialog?.let {
                (it.binding as DialogMessageBinding).imgClose.visibility =
                    if (showCloseIcon) View.VISIBLE else View.INVISIBLE
            }
            messageDialog?.let { (it.binding as DialogMessageBinding).layoutButtons.orientation = buttonsOrientation }
            // The close button becomes visible only when it has text; otherwise its visibility
            // stays as the layout defines it.
            if (textButtonClose.isNotEmpty()) {
                messageDialog?.let {
                    val messageBinding = it.binding as DialogMessageBinding
                    messageBinding.btnClose.text = textButtonClose
                    messageBinding.btnClose.visibility = View.VISIBLE
                }
            }
            if (textButtonAccept.isNotEmpty()) {
                messageDialog?.let { (it.binding as DialogMessageBinding).btnAccept.text = textButtonAccept }
            }
            messageDialog?.show()
        }

        // bits of mask select the default value of the matching argument
        @JvmStatic
        fun showMessageDialogWithDefaults(
            context: Context,
            title: String?,
            content: String?,
            icon: Int?,
            isBlocking: Boolean,
            listener: MessageDialogListener?,
            mask: Int
        ) {
            // Bit 2 gives an empty title, bit 4 empty content, and bit 8 no icon. Bit 0x10 alone
            // decides whether the close icon shows, and bit 0x20 forces a non-blocking dialog.
            // Example: mask 0x16 shows a dialog with no title or content and with the close icon.
            // When bit 2 or 4 is clear, title or content must be non-null, or !! throws.
            showMessageDialog(
                context,
                if ((mask and 2) != 0) "" else title!!,
                if ((mask and 4) != 0) "" else content!!,
                if ((mask and 8) != 0) null else icon,
                (mask and 0x10) != 0,
                if ((mask and 0x20) != 0) false else isBlocking,
                listener,
                "",
                "",
                1
            )
        }

        /**
         * Builds a new confirm dialog each call, stores it in confirmDialog, attaches the listener
         * (which may be null) and shows it. The title and message are left as the layout defines
         * them.
         */
        @JvmStatic
        fun showConfirmDialog(utils: InAppParser, activity: FragmentActivity, listener: ConfirmDialogListener?) {
            val dialog = CustomDialog(activity, 10)
            val binding = DialogConfirmBinding.inflate(dialog.layoutInflater)
            dialog.binding = binding
            confirmDialog = dialog
            dialog.listener = listener
            if ("".isNotEmpty()) {
                confirmDialog?.let { (it.binding as DialogConfirmBinding).tvTitle.text = "" }
            }
            if ("".isNotEmpty()) {
                confirmDialog?.let { (it.binding as DialogConfirmBinding).tvMessage.text = "" }
            }
            confirmDialog?.show()
        }

        /**
         * Shows a new StatusDialog and stores it in statusDialog. Mask bit 2 empties the message,
         * bit 4 uses StatusType.Success.value, and bit 8 drops the listener.
         */
        @JvmStatic
        fun showStatusDialog(
            utils: InAppParser,
            context: Context,
            contentMessage: String?,
            status: Int,
            listener: StatusDialogListener?,
            mask: Int
        ) {
            var message = contentMessage
            var statusValue = status
            var callback = listener
            if ((mask and 2) != 0) {
                message = ""
            }
            if ((mask and 4) != 0) {
                statusValue = TransactionStatus2.Success.value
            }
            if ((mask and 8) != 0) {
                callback = null
            }
            // When bit 2 is clear, contentMessage must be non-null, or !! throws.
            val dialog = ResultDialog(context, statusValue, message!!)
            statusDialog = dialog
            if (callback != null) {
                // The listener's onDismiss runs on any dismissal, including the timed one below.
                dialog.setOnDismissListener { callback.onDismiss() }
            }
            statusDialog?.show()
            // the status dialog closes itself after a short delay
            Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 1500L)
        }

        /**
         * Shows the shared error dialog. It is built with the context of the call that creates it
         * and reused until that activity finishes. While that dialog is showing, the call does nothing at all, so a
         * second error does not replace the first message.
         */
        @JvmStatic
        fun showErrorDialog(
            context: Context,
            messageError: String,
            valueTextButton: String,
            listener: ErrorListener?,
            cancelable: Boolean,
            dismissListener: DialogInterface.OnDismissListener?
        ) {
            try {
                if (errorDialog == null || isActivityGone(errorDialog!!.context)) {
                    val dialog = CustomDialog(context, 4)
                    val binding = DialogErrorBinding.inflate(dialog.layoutInflater)
                    dialog.binding = binding
                    errorDialog = dialog
                }
                // Every update below happens only when the dialog is not already on screen.
                if (!errorDialog!!.isShowing) {
                    if (messageError.isNotEmpty()) {
                        (errorDialog!!.binding as DialogErrorBinding).tvMessage.text = messageError
                    }
                    // A null listener leaves whatever listener an earlier call set.
                    if (listener != null) {
                        errorDialog!!.listener = listener
                    }
                    if (valueTextButton.isNotEmpty()) {
                        (errorDialog!!.binding as DialogErrorBinding).btnConfirm.text = valueTextButton
                    }
                    errorDialog!!.setCanceledOnTouchOutside(cancelable)
                    if (dismissListener != null) {
                        errorDialog!!.setOnDismissListener(dismissListener)
                    } else {
                        // Without a given listener, a fresh no-op listener is installed, so a dismiss
                        // listener from an earlier call does not stay attached.
                        errorDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { })
                    }
                    errorDialog!!.show()
                }
            } catch (e: Exception) {
                // Failures while building or showing the dialog are printed and logged and never
                // rethrown to the caller.
                e.printStackTrace()
                Log.e("DialogUtils.showError", "kotlin.Unit")
            }
        }

        // bits of mask select the default value of the matching argument
        @JvmStatic
        fun showErrorDialogWithDefaults(
            context: Context,
            messageError: String,
            valueTextButton: String? = null,
            listener: ErrorListener? = null,
            dismissListener: DialogInterface.OnDismissListener? = null,
            mask: Int = 0
        ) {
            // Bit 4 empties the button text, bit 8 drops the listener, and bit 0x20 drops the
            // dismiss listener. The dialog is always non-cancelable by outside touch. When bit 4
            // is clear, a null valueTextButton also gives an empty button text.
            showErrorDialog(
                context,
                messageError,
                if ((mask and 4) != 0 || valueTextButton == null) "" else valueTextButton,
                if ((mask and 8) != 0) null else listener,
                false,
                if ((mask and 0x20) != 0) null else dismissListener
            )
        }

        /**
         * Shows the shared loading dialog, built with an activity and rebuilt once that activity
         * finishes. Mask bit 2 drops the listener.
         */
        @JvmStatic
        fun showLoading(utils: InAppParser, activity: Activity, listener: ErrorListener?, mask: Int) {
            var callback = listener
            if ((mask and 2) != 0) {
                callback = null
            }
            try {
                // loadingDialog is reused for later activities until the one it was built with finishes.
                if (loadingDialog == null || isActivityGone(loadingDialog!!.context)) {
                    loadingDialog = LoadingDialog(activity, false)
                }
                // A new cancel action is installed only when the dialog is not already showing, so
                // a call made during loading keeps the earlier callback.
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.listener = callback
                    loadingDialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DialogUtils.showLoading", "kotlin.Unit")
            }
        }

        private fun isActivityGone(context: Context): Boolean {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current.isFinishing || current.isDestroyed
                current = current.baseContext
            }
            return false
        }

        /**
         * Builds the base Style shared by every view and then wraps it in the type-specific style.
         * Widgets use their widget type and containers use ContainerStyle. It returns null for
         * widget types without a branch and for any other view type, and both callers then throw
         * InvalidTemplateException.
         */
        @JvmStatic
        @Throws(InvalidTemplateException::class, JSONException::class)
        fun parseStyle(
            root: JSONObject,
            styleJson: JSONObject,
            type: ViewType?,
            formType: WidgetType?
        ): Style? {
            // height is optional and defaults to -2.0, but width and display are mandatory and
            // throw JSONException when missing.
            val height = styleJson.optDouble("height", -2.0)
            val width = styleJson.getDouble("width")
            val margin = parseMargin(styleJson)
            val padding = if (styleJson.has("padding")) {
                val ob = styleJson.getJSONObject("padding")
                val left = ob.optDouble("left", 0.0)
                val right = ob.optDouble("right", 0.0)
                val top = ob.optDouble("top", 0.0)
                val bottom = ob.optDouble("bottom", 0.0)
                Padding(left, right, top, bottom)
            } else {
                Padding(0.0, 0.0, 0.0, 0.0)
            }

            val display = styleJson.getBoolean("display")
            // startFocus is true whenever a "focused" object exists, regardless of its
            // has_start_focus value.
            val startFocus = styleJson.has("focused")
            val align = styleJson.optString("alignment", "")
            val alignment = if (align.isNotEmpty()) {
                ViewAlignment.valueOf(align.uppercase(Locale.ROOT))
            } else {
                ViewAlignment.NONE
            }
            val topLevelStyle = Style(height, width, margin, padding, display, startFocus, alignment)

            var animation: Animation? = null

            // Each branch reads its own extra keys; a missing mandatory one throws JSONException
            // or InvalidTemplateException.
            val style = when (type) {
                ViewType.WIDGET ->
                    when (formType) {
                        WidgetType.CUSTOM_RATING -> {
                            // Custom ratings need "rating_style" with "number_of_ratings" and
                            // "rating_type", plus a top-level "realHeight". parseWidget later uses
                            // the count to read that many icons.
                            val ratingStyle = if (styleJson.has("rating_style")) {
                                styleJson.getJSONObject("rating_style")
                            } else {
                                throw InvalidTemplateException("Mandatory key \"rating_style\" missing.", 0)
                            }
                            if (!ratingStyle.has("number_of_ratings")) {
                                throw InvalidTemplateException("Mandatory key \"number_of_ratings\" missing.", 0)
                            }
                            if (!ratingStyle.has("rating_type")) {
                                throw InvalidTemplateException("Mandatory key \"rating_type\" missing.", 0)
                            }
                            val border = parseBorder(styleJson)
                            val realHeight = styleJson.getDouble("realHeight")
                            val numberOfStates = ratingStyle.getInt("number_of_ratings")
                            val ratingType = RatingType.valueOf(ratingStyle.getString("rating_type").uppercase(Locale.ROOT))
                            CustomRatingStyle(topLevelStyle, border, realHeight, numberOfStates, ratingType)
                        }

                        WidgetType.TEXT -> {
                            // Text widgets default to -1 max lines when "maxLines" is absent,
                            // while feedback text below defaults to 1.
                            val maxLines = styleJson.optInt("maxLines", -1)
                            parseTextStyle(root, styleJson, topLevelStyle, maxLines)
                        }

                        WidgetType.FEEDBACK_TEXT -> {
                            // Feedback text shares the text style parser and differs only in its
                            // default line count.
                            val maxLines = styleJson.optInt("maxLines", 1)
                            parseTextStyle(root, styleJson, topLevelStyle, maxLines)
                        }

                        WidgetType.IMAGE -> {
                            val border = parseBorder(styleJson)
                            val realHeight = styleJson.getDouble("realHeight")
                            val realWidth = styleJson.getDouble("realWidth")
                            ImageStyle(topLevelStyle, border, realHeight, realWidth)
                        }

                        WidgetType.BUTTON -> {
                            val fontStyle = parseFontStyle(styleJson)
                            val background = parseBackground(styleJson, root)
                            val border = parseBorder(styleJson)
                            val minHeight = styleJson.getInt("min_height")
                            val focusedStyle = parseFocusedStyle(styleJson, root)
                            val contentAlignment = parseContentAlignment(styleJson)
                            ButtonStyle(
                                topLevelStyle,
                                fontStyle,
                                background,
                                border,
                                minHeight,
                                focusedStyle,
                                contentAlignment
                            )
                        }

                        WidgetType.RATING -> {
                            val rating: JSONObject = if (styleJson.has("rating_style")) {
                                styleJson.getJSONObject("rating_style")
                            } else {
                                throw InvalidTemplateException("Mandatory key \"rating_style\" missing.", 0)
                            }
                            val border = parseBorder(styleJson)
                            val colorObject = rating.getJSONObject("color")
                            val color = parseColor(colorObject)
                            val numberOfStars =
                                rating.getInt("number_of_stars")
                            val halfStepAllowed = rating.getBoolean("half_step_allowed")
                            val realHeight = styleJson.getDouble("realHeight")
                            RatingStyle(topLevelStyle, border, color, numberOfStars, halfStepAllowed, realHeight)
                        }

                        WidgetType.CLOSE_BUTTON -> {
                            // The float side is trimmed and uppercased before the lookup; an
                            // absent "float" puts the close button on the right.
                            val floatPosition = if (styleJson.has("float")) {
                                FloatPosition.valueOf(
                                    styleJson.getString("float").trim().uppercase(Locale.ROOT)
                                )
                            } else {
                                FloatPosition.RIGHT
                            }
                            CloseStyle(topLevelStyle, floatPosition)
                        }

                        // Video widgets carry only the base style, with no extra keys.
                        WidgetType.VIDEO -> topLevelStyle

                        else -> null // unknown widget type
                    }

                ViewType.CONTAINER -> {
                    val border = parseBorder(styleJson)
                    val background = parseBackground(styleJson, root)

                    // animation stays null unless a container style has "animation", so widget
                    // styles never carry one.
                    if (styleJson.has("animation")) {
                        val anim = styleJson.getJSONObject("animation")
                        // animation resource ids
                        val enterAnim = when (anim.optString("entry")) {
                            "SLIDE_RIGHT" -> com.lantavel.R.anim.inapp_slide_right_in
                            "SLIDE_UP" -> com.lantavel.R.anim.inapp_slide_up_in
                            "FADE_IN" -> com.lantavel.R.anim.inapp_fade_in
                            "SLIDE_DOWN" -> com.lantavel.R.anim.inapp_slide_down_in
                            "SLIDE_LEFT" -> com.lantavel.R.anim.inapp_slide_left_in
                            else -> -1
                        }
                        // Entry and exit names are matched separately, so FADE_IN is valid only
                        // for entry and FADE_OUT only for exit. An exit of "FADE_IN", a missing
                        // name or an unknown name gives -1.
                        val exitAnim = when (anim.optString("exit")) {
                            "SLIDE_RIGHT" -> com.lantavel.R.anim.inapp_slide_right_out
                            "SLIDE_UP" -> com.lantavel.R.anim.inapp_slide_up_out
                            "FADE_OUT" -> com.lantavel.R.anim.inapp_fade_out
                            "SLIDE_DOWN" -> com.lantavel.R.anim.inapp_slide_down_out
                            "SLIDE_LEFT" -> com.lantavel.R.anim.inapp_slide_left_out
                            else -> -1
                        }
                        animation = Animation(enterAnim, exitAnim)
                    }

                    // display_size is optional and trimmed and uppercased; its absence is passed
                    // on as null.
                    val displaySize = if (styleJson.has("display_size")) {
                        DisplaySize.valueOf(styleJson.getString("display_size").trim().uppercase(Locale.ROOT))
                    } else {
                        null
                    }
                    // The container's content alignment is read the same way as for buttons and
                    // text.
                    ContainerStyle(topLevelStyle, border, background, animation, displaySize, parseContentAlignment(styleJson))
                }

                else -> null
            }

            return style
        }

        /**
         * Builds a TextStyle on top of the base style. It needs a "font" object and reads the
         * optional background, border, focused state and content alignment.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTextStyle(
            root: JSONObject,
            textVariantStyle: JSONObject,
            style: Style,
            maxLines: Int
        ): TextStyle {
            val fontStyle = parseFontStyle(textVariantStyle)
            val background = parseBackground(textVariantStyle, root)
            val border = parseBorder(textVariantStyle)
            // initial_state defaults to the name of VISIBLE and is uppercased but not trimmed, so
            // a value with spaces throws IllegalArgumentException.
            val initialState =
                textVariantStyle.optString("initial_state", ViewVisibility.VISIBLE.toString())
            val initialStateEnum = ViewVisibility.valueOf(
                initialState.uppercase(Locale.ROOT)
            )
            val focusedStyle = parseFocusedStyle(textVariantStyle, root)
            val contentAlignment = parseContentAlignment(textVariantStyle)
            return TextStyle(
                style,
                fontStyle,
                background,
                border,
                initialStateEnum,
                maxLines,
                focusedStyle,
                contentAlignment
            )
        }

        /**
         * Warns about GET requests without a "fields" parameter, builds the URL, opens the
         * connection and serializes the body. Any failure becomes n_2, which executeBatch captures
         * as the batch error.
         */
        @JvmStatic
        fun openGraphConnection(requests: E_2): HttpURLConnection {
            for (request in requests as Iterable<l4.C_2>) {
                // The missing-fields case is only logged; the request is still sent.
                if (G_2.GET == request.h && Y_2.B(request.d.getString("fields"))) {
                    val builder = StringBuilder("GET requests for /")
                    ja.b_2.y(
                        H_2.DEVELOPER_ERRORS,
                        "Request",
                        builder.append(request.b ?: "").append(" should contain an explicit \"fields\" parameter.").toString()
                    )
                }
            }

            // A single request uses its own URL from g(). A batch posts to the base graph address
            // built from u_2.e().
            val url: URL = try {
                if (requests.c.size == 1) {
                    val request = requests.c[0] as l4.C_2
                    URL(request.g())
                } else {
                    URL(String.format("https://graph.%s", u_2.e()))
                }
            } catch (e: MalformedURLException) {
                throw n_2("could not construct URL for request", e)
            }

            var connection: HttpURLConnection? = null
            // IO and JSON failures release the half-built connection through Y_2.l before being
            // rethrown as n_2.
            try {
                connection = openConnection(url)
                serializeRequests(requests, connection)
                return connection
            } catch (e: IOException) {
                Y_2.l(connection)
                throw n_2("could not construct request body", e)
            } catch (e: JSONException) {
                Y_2.l(connection)
                throw n_2("could not construct request body", e)
            }
        }

        /**
         * Builds a track action. The payload is optional and reached through "value"._ref.
         * track_type, the name reference and an optional data_map are also read.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTrackDataAction(
            type: ActionType,
            root: JSONObject,
            actionJson: JSONObject
        ): TrackAction {
            var payload: String? = null
            // Without "value" the payload stays null rather than empty.
            if (actionJson.has("value")) {
                val payloadObject = actionJson.getJSONObject("value")
                val payloadRef = payloadObject.getString("_ref")
                payload = resolveStringRef(payloadRef, root)
            }
            val attribute = actionJson.getString("track_type")
                .trim().uppercase(Locale.ROOT)
            val attributeEnum = TrackType.valueOf(attribute)
            val nameObject = actionJson.getJSONObject("name")
            val name = resolveStringRef(nameObject.getString("_ref"), root)
            val customDataMap =
                parseDataMap(root, actionJson)
            // The custom data is copied into a new LinkedHashMap, so the action owns a map
            // separate from the one parseDataMap returned.
            return TrackAction(type, attributeEnum, payload, name, LinkedHashMap(customDataMap))
        }

        /**
         * Checks a parsed campaign and throws InvalidTemplateException when the template type is
         * blank or no orientations are listed. HTML campaigns are also rejected when their payload
         * is blank.
         */
        @JvmStatic
        @Throws(InvalidTemplateException::class)
        fun validateTemplate(campaign: CampaignPayload) {
            // required "template_type"
            if (campaign.templateType.isBlank()) {
                throw InvalidTemplateException("mandatory key \"template_type\" cannot be empty.", 0)
            }

            // "orientations" check
            if (campaign.supportedOrientations.isEmpty()) {
                throw InvalidTemplateException("mandatory key \"orientations\" cannot be empty.", 0)
            }

            // required "payload" for HTML in-apps
            if (InAppType.HTML == campaign.inAppType && (campaign as HtmlCampaignPayload).payload.isBlank()) {
                throw InvalidTemplateException("mandatory key \"payload\" cannot be empty.", 0)
            }
        }

        /**
         * Turns a request parameter into its text form. A Date uses the same pattern and locale as
         * processRequestParam. Any other type, including null, throws IllegalArgumentException,
         * because null is neither String, Boolean, Number nor Date.
         */
        @JvmStatic
        fun parameterValueToString(value: Any?): String {
            return if (value is String) {
                value
            } else if (value !is Boolean && value !is Number) {
                if (value !is Date) {
                    throw IllegalArgumentException("Unsupported parameter type.")
                }
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(value)
            } else {
                value.toString()
            }
        }

        /**
         * Returns null when there is no "background" object. Otherwise both color and image are
         * optional, so the result may hold neither.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseBackground(
            styleJSONObject: JSONObject,
            root: JSONObject
        ): Background? {
            return if (styleJSONObject.has("background")) {
                val background = styleJSONObject.getJSONObject("background")

                // The color is parsed before the image check, so both return paths carry it.
                val color = if (background.has("color")) {
                    val colorObject = background.getJSONObject("color")
                    parseColor(colorObject)
                } else {
                    null
                }
                if (background.has("image")) {
                    // Resolve the image url
                    val imageObject = background.getJSONObject("image")
                    val imageUrl =
                        resolveStringRef(imageObject.getString("_ref"), root)
                    // A blank resolved URL is treated the same as no image.
                    if (!imageUrl.isBlank()) {
                        // Return the imageURL
                        return Background(color, imageUrl)
                    }
                }
                // No image url, return only background color
                return Background(color, null)
            } else {
                // Null background
                null
            }
        }

        /**
         * Returns null when there is no "border" object. Otherwise the color is optional and
         * radius and width default to 0.0.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseBorder(styleJSONObject: JSONObject): Border? {
            return if (styleJSONObject.has("border")) {
                var color: Color? = null
                val border = styleJSONObject.getJSONObject("border")
                if (border.has("color")) {
                    val colorObject = border.getJSONObject("color")
                    color = parseColor(colorObject)
                }
                val radius = border.optDouble("radius", 0.0)
                val width = border.optDouble("width", 0.0)
                Border(color, radius, width)
            } else {
                // Null border
                null
            }
        }

        /**
         * Reads the fields every campaign shares: ids, name, template type, campaign context,
         * in-app type and orientations. All are mandatory except dismiss_interval. The full
         * campaign JSON is stored in the payload as it is.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCampaignTemplate(campaignJson: JSONObject): CampaignPayload {
            val campaignID = campaignJson.getString("campaign_id")
            val campaignName = campaignJson.getString("campaign_name")
            val templateType = campaignJson.getString("template_type")
            // dismiss_interval defaults to -1 when absent.
            val dismissTimeout = campaignJson.optLong("dismiss_interval", -1L)

            val campaignContextJSONObject = campaignJson.getJSONObject("campaign_context")
            val cID = campaignContextJSONObject.getString("cid")
            val campaignContext = CampaignContext(
                cID, campaignContextJSONObject,
                jsonToMap(campaignContextJSONObject)
            )

            val inAppTypeString = campaignJson.getString("inapp_type")
            // Unlike the other enum lookups here, inapp_type is not trimmed or uppercased, so it
            // must match a constant name exactly.
            val inAppType = InAppType.valueOf(inAppTypeString)

            val orientationArray = campaignJson.getJSONArray("orientations")
            val orientations = OrientationParser.parseOrientations(orientationArray)

            return CampaignPayload(
                campaignID, campaignName, templateType, dismissTimeout, campaignJson, campaignContext, inAppType, orientations
            )
        }

        /**
         * Splits the response into parsed campaigns and per-campaign errors. Example: an entry
         * with status 200 is parsed from "data", while an entry with status 404 becomes a
         * CampaignError with its campaign_id, message, code (or "") and 404. "campaigns" and
         * "limit" are mandatory.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCampaignList(respJSONObject: JSONObject): CampaignsResponse {
            val campaigns = ArrayList<CampaignPayload>()
            val errors = ArrayList<CampaignError>()
            val dataArray = respJSONObject.getJSONArray("campaigns")
            for (index in 0 until dataArray.length()) {
                val dataJSONObject = dataArray.getJSONObject(index)
                try {
                    // The status is read inside the try, so an entry without it is reported
                    // through the catch below.
                    if (dataJSONObject.getInt("status") == 200) {
                        val campaignJSON = dataJSONObject.getJSONObject("data")
                        val campaign = parseCampaign(campaignJSON)
                        campaigns.add(campaign)
                    } else {
                        val campaignID = dataJSONObject.getString("campaign_id")
                        val message = dataJSONObject.getString("message")
                        val code = dataJSONObject.optString("code", "")
                        val codeNumeric = dataJSONObject.getInt("status")
                        errors.add(CampaignError(campaignID, message, code, codeNumeric))
                    }
                } catch (ex: Throwable) {
                    // A campaign that fails to parse becomes an error with an empty code and
                    // status 2001, and the remaining entries are still processed.
                    val campaignID = dataJSONObject.getString("campaign_id")
                    val message = ex.message ?: "Parsing Error."
                    errors.add(CampaignError(campaignID, message, "", 2001))
                }
            }
            // limit is read only after every entry has been handled.
            val limit = respJSONObject.getInt("limit")
            return CampaignsResponse(limit, campaigns, errors)
        }

        /**
         * Reads the integer channels r, g and b and the alpha a, which is read as a double and
         * narrowed to float.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseColor(colorJSONObject: JSONObject): Color {
            val r = colorJSONObject.getInt("r")
            val g = colorJSONObject.getInt("g")
            val b = colorJSONObject.getInt("b")
            val a = colorJSONObject.getDouble("a").toFloat()
            // The constructor takes alpha first, unlike the order in which the channels are read.
            return Color(a, r, g, b)
        }

        /**
         * Builds a copy action from the text to copy, reached through "value"._ref, and an
         * optional success message reached through "message"._ref.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCopyTextAction(
            type: ActionType,
            root: JSONObject,
            actionJson: JSONObject
        ): CopyAction {
            var successMessage: String? = null
            // Without "message" the success message stays null.
            if (actionJson.has("message")) {
                val messageMap = actionJson.getJSONObject("message")
                val messageJSON = messageMap.getString("_ref")
                successMessage = resolveStringRef(messageJSON, root)
            }

            // "value" is mandatory, and a missing one throws JSONException, which parseAction
            // turns into a dropped action.
            val messageMap = actionJson.getJSONObject("value")
            val messageJSON = messageMap.getString("_ref")
            val clipData = resolveStringRef(messageJSON, root)

            return CopyAction(type, successMessage, clipData)
        }

        // The callers' forms of the toast, prompt and loading helpers

        /**
         * Shows message, or when it is empty the text of transactionStatus (a TransactionStatus2
         * value: success, pending, anything else failed), as a toast; callback runs once the
         * toast has gone. Mask bits 2, 4 and 8 take the default message, status and callback.
         */
        @JvmStatic
        fun showToast(utils: InAppParser, context: Context, message: String?, transactionStatus: Int, callback: Runnable?, mask: Int) {
            val text = if ((mask and 2) != 0 || message.isNullOrEmpty()) {
                when (if ((mask and 4) != 0) -1 else transactionStatus) {
                    TransactionStatus2.Success.value -> context.getString(vn.bellano.gpaysdkmodule.R.string.topupToWalletSuccessLabel)
                    TransactionStatus2.Pending.value -> context.getString(vn.bellano.gpaysdkmodule.R.string.transaction_processing)
                    -1 -> ""
                    else -> context.getString(vn.bellano.gpaysdkmodule.R.string.topupToWalletFailLabel)
                }
            } else message
            if (text.isNotEmpty()) android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
            val after = if ((mask and 8) != 0) null else callback
            if (after != null) Handler(Looper.getMainLooper()).postDelayed(after, 2000L)
        }

        /** Asks the user to open the app's settings; the listener hears which button was pressed. */
        @JvmStatic
        fun showPromptDialog(utils: InAppParser, activity: Activity, listener: app.dialog.CancelCloseListener?) {
            promptDialog?.dismiss()
            promptDialog = PromptDialog(activity, listener).also { it.show() }
        }

        /** The message dialog with the layout's own texts; clickListener runs once it is closed (e.g. the scanner resumes). */
        @JvmStatic
        fun showDialogWithDefaults(context: Context, clickListener: View.OnClickListener? = null) {
            showMessageDialog(context)
            messageDialog?.setOnDismissListener { clickListener?.onClick(null) }
        }
    }
}
