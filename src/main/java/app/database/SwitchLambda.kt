/*
 * Bundles many unrelated zero-argument callbacks into one class. Each instance captures a receiver
 * and a case number, and invoke casts the receiver to the type that case expects and returns a
 * value built from it. Most cases return log message text, some with a field of the receiver
 * inside it. The other cases build a database helper, get a system service, make an iterator, pack
 * numbers, convert certificates or serialize metadata. If the receiver does not match its case,
 * the cast throws a ClassCastException. Any case number outside 0 through 28 falls to the final
 * branch, which expects a Set.
 */
package app.database

import actions.ActionWrapper
import analysis.AnalysisRequest
import analysis.tools.analyze
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.camera2.CameraManager
import androidx.fragment.app.Fragment
import androidx.room.SharedSQLiteStatement
import app.action2.Action
import app.camera.CameraController
import app.input.ParseToken
import app.input.ParserInput
import app.kyc2.CallbackDispatcher
import kotlin.Pair as KeyValue
import kotlinx.serialization.json.Json as JsonCodec
import kotlin.collections.mapOf as singleMap
import core.model.IntegrationMeta
import filter.model.CampaignAttributeFilter
import java.io.File
import java.math.BigInteger
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import network.Config
import numbers.LongTriple
import plugin.SelfHandledHolder
import tasks.EntryProcessor

/**
 * Function object whose [invoke] result is selected by [caseIndex], working on the captured [receiver].
 */
class SwitchLambda(private val receiver: Any, private  val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val database = receiver as LazyDatabase
                // The file goes in the no-backup directory only when a name exists and the flag is
                // set. Otherwise the name is passed to the helper unchanged, even when it is null.
                val helper: SQLiteOpenHelper = if (database.databaseName != null && database.useNoBackupDir) {
                    val noBackupFilesDir = database.context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, database.databaseName).absolutePath
                    FrameworkDatabaseHelper(database.context, absolutePath, app.inapp3.CallbackDispatcher(11), database.callback, database.readOnly)
                } else FrameworkDatabaseHelper(database.context, database.databaseName, app.inapp3.CallbackDispatcher(11), database.callback, database.readOnly)
                // Write-ahead logging is read from the database here, at first use. Changing
                // writeAheadLogging after the lazy helper exists does not affect this helper.
                helper.setWriteAheadLoggingEnabled(database.writeAheadLogging)
                helper
            }

            1 -> {
                "Core_Notifier onSessionChanged() : Session: $receiver"
            }

            2 -> {
                "SDKDebugger_1.3.0_DebuggerViewModelFactory create(): "
            }

            3 -> {
                "TriggerEvaluator_1.4.0_ModuleCacheManager getPendingEvents() :"
            }

            // This case expects a dispatcher whose target is a campaign attribute filter, and the
            // message names that filter's attribute.
            4 -> {
                "ConditionEvaluator_FilterConditionEvaluator evaluate(): no value exist for ${((receiver as CallbackDispatcher).target as CampaignAttributeFilter).attributeName}"
            }

            5 -> {
                "deleteUser(): Delete User Response : $receiver"
            }

            6 -> {
                "Core_ResponseParser parseConfigApiResponse() : "
            }

            7 -> {
                "${(receiver as EntryProcessor).name} execute(): "
            }

            8 -> {
                "InApp_8.8.1_NortaVanEventHelper trackSessionTerminationEvent(): Session Termination Reason $receiver"
            }

            9 -> {
                "InApp_8.8.1_NortaVanEventHelper trackNortaVanEvent(): $receiver"
            }

            10 -> {
                "${(receiver as com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar).tag} setRatingIcons(): "
            }

            11 -> {
                "Unexpected end of input: yet to parse ${(receiver as ParserInput).remaining()}"
            }

            12 -> {
                "Unexpected end of input: yet to parse '${(receiver as ParseToken).text}'"
            }

            13 -> {
                // Packs the three values into one number, 32 bits apart.
                val triple = receiver as LongTriple
                // For example, high 1, middle 2 and low 3 give 1 shifted left 64 bits, plus 2
                // shifted left 32 bits, plus 3: 18446744073709551616 + 8589934592 + 3 =
                // 18446744082299486211.
                BigInteger.valueOf(triple.high).shiftLeft(32).or(BigInteger.valueOf(triple.middle)).shiftLeft(32)
                    .or(BigInteger.valueOf(triple.low))
            }

            14 -> {
                (receiver as CameraController).activity.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }

            15 -> {
                val request = receiver as AnalysisRequest
                analyze(request, request.useCase)
            }

            16 -> {
                "InboxCore_3.3.0_InboxProcessor trackMessageClicked() : "
            }

            17 -> {
                "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names "
            }

            18 -> {
                (receiver as Fragment).defaultViewModelProviderFactory
            }

            19 -> {
                (receiver as SharedSQLiteStatement).acquire()
            }

            20 -> {
                (receiver as Array<*>).iterator()
            }

            21 -> {
                (receiver as Iterable<*>).iterator()
            }

            22 -> {
                "PluginInAppActionCallback onClick() not a valid action override."
            }

            23 -> {
                // The !! throws a NullPointerException when the config has no certificate
                // provider. Each certificate is then cast, so a certificate that is not X509
                // throws a ClassCastException.
                val list = (receiver as Config).certificateProvider!!.certificates()
                list.map { it as X509Certificate }
            }

            24 -> {
                "clickDataToJson() : ${((receiver as ActionWrapper).action as Action).actionType} is not a supported action type"
            }

            25 -> {
                "MoEPluginBase_4.3.0__PluginHelper initConfig() : $receiver"
            }

            26 -> {
                "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback(): $receiver"
            }

            27 -> {
                (receiver as SelfHandledHolder).logger.error("SELF_HANDLED_IN_APPS_ERROR", "Error occurred", null)
                // Unit is returned explicitly so this branch still yields a value for the when
                // expression after logging.
                Unit
            }

            28 -> {
                val serializeToString = JsonCodec.encodeToString(
                    IntegrationMeta.Companion.serializer(),
                    receiver as IntegrationMeta
                )
                // The metadata is serialized to JSON text and returned as a map with a single
                // entry under the key IntegrationMeta.
                singleMap(KeyValue("IntegrationMeta", serializeToString))
            }

            else -> {
                "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): visible nudges: ${(receiver as Set<*>).size}"
            }
        }
    }
}
