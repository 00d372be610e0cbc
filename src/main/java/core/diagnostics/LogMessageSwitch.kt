/*
 * Dispatches one zero-argument call on an index to produce either log text or a computed value,
 * casting target and value to whatever that branch needs. Most branches return a message string
 * built from value. Branch 8 returns a File, 18 and 27 build descriptors through buildDescriptor,
 * and 26 returns an enum descriptor. Branch 21 hands a listener to a registry and returns Unit,
 * and the else branch builds a name-to-index map for JSON decoding. Casts run only inside
 * invoke(), so a target or value of the wrong type throws ClassCastException at invocation, not at
 * construction.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package core.diagnostics

import adapter.CallbackAdapter
import android.content.Context
import app.analytics.config.JsonObjectSerializer
import app.bridge2.MigrationHandler
import app.callback.SdkHandler
import compliance.ApplicationLifecycleHandler
import app.inapp.InAppSyncHelper
import app.push.click.AnalyticsHandler
import app.triggerlog.CampaignRepository
import authority.AuthorityHandler
import builders.BuilderAction
import callbacks.ValueListener
import campaign.CampaignDetails
import collections.types.EnumTypeDescriptor
import collections.types.EnumValuesSerializer
import core.model.Event
import core.model.DeviceType
import datastore.DataStoreDelegate
import kotlinx.serialization.descriptors.SerialKind.ENUM as EnumKind
import kotlinx.serialization.descriptors.StructureKind.OBJECT as ObjectKind
import kotlinx.serialization.descriptors.PolymorphicKind.SEALED as SealedKind
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import device.DeviceAttribute
import kotlinx.serialization.descriptors.buildSerialDescriptor as buildDescriptor
import encryption.CursorSource
import entity.Attribute
import inapp.StatsUploadPayload
import inbox.EntryProcessor
import kotlinx.serialization.json.JsonNames as AlternativeNames
import kotlinx.serialization.json.Json as JsonFormat
import jsonnames.putNameIndex
import jsonnames.resolveNamingStrategy
import listeners.ListenerRegistry
import messaging.render.ApiManager
import network.Authority
import network.Request
import parser.DigitSpanParser
import queue.PropertiesHandler
import repository.LocalRepositoryImpl
import kotlinx.serialization.SealedClassSerializer as SealedSerializer
import serializers.SerializerBuilderAction
import nortavan.NortaVanBatchEntity
import traffic.TrafficInfo
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * target and value are typed Any? so one class covers every branch; the index decides how each is
 * read.
 */
class LogMessageSwitch(
    val index: Int,
    val target: Any?,
    val value: Any?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (this.index) {
            0 -> {
                (target as LocalRepositoryImpl).javaClass
                // The cast is to a nullable type, so a null value is allowed and the message then
                // reads "Attribute: null".
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : Attribute: ${value as Attribute?}"
            }

            1 -> {
                (target as LocalRepositoryImpl).javaClass
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : ${value as DeviceAttribute?}"
            }

            2 -> {
                (target as ApiManager).javaClass
                return "InApp_8.8.1_ApiManager appendDeviceTypeIfRequired(): Appending Device Type - ${value as DeviceType?} to the request"
            }

            3 -> {
                (target as ApiManager).javaClass
                return "InApp_8.8.1_ApiManager appendOSTypeIfRequired(): Appending OS Type - ${value as String?} to the request"
            }

            4 -> {
                (target as ApiManager).javaClass
                // value must be a Request whose payload is a StatsUploadPayload; any other payload
                // type throws on the cast.
                return "InApp_8.8.1_ApiManager uploadStats() : " + ((value as Request).payload as StatsUploadPayload).stats
            }

            5 -> {
                (target as CampaignRepository).javaClass
                return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository getActiveCampaignsPathInfo() : module = $value"
            }

            6 -> {
                (target as CampaignRepository).javaClass
                return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository getActiveCampaignsPathInfo() : activeCampaignPaths = $value"
            }

            7 -> {
                (target as CampaignRepository).javaClass
                return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository saveCampaignForModule() : pathInfo = $value"
            }

            8 -> {
                // Preferences file of the store: <filesDir>/datastore/<name>.preferences_pb
                val context = target as Context
                // The cast to String throws if the delegate's name is not a String.
                val name = (value as DataStoreDelegate).name as String
                val fileName = name + ".preferences_pb"
                val filesDir = context.applicationContext.filesDir
                // Resolved against the application context's files directory, so an activity
                // context and the application context give the same file. For example, the name
                // settings gives datastore/settings.preferences_pb under that directory.
                return File(filesDir, "datastore/" + fileName)
            }

            9 -> {
                (target as SdkHandler).javaClass
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : payload: $value"
            }

            10 -> {
                (target as PropertiesHandler).javaClass
                return "Core_Properties processObjectAttribute() : Passed datatype for $value isn't supported."
            }

            11 -> {
                (target as AuthorityHandler).javaClass
                // Reads the host of the first Authority in the list held by the ObjectRef; an
                // empty list throws IndexOutOfBoundsException.
                return "Core_AuthorityHandler getNonBlockedAuthority(): ${(((value as Ref.ObjectRef<*>).element as List<*>)[0] as Authority).host}"
            }

            12 -> {
                (target as AuthorityHandler).javaClass
                return "Core_AuthorityHandler markAuthorityBlocked(): $value"
            }

            13 -> {
                (target as AuthorityHandler).javaClass
                return "Core_AuthorityHandler updateAuthorityFromServer(): new authorities $value"
            }

            14 -> {
                (target as InAppSyncHelper).javaClass
                // The safe call makes a null CampaignDetails produce "Test InApp Session
                // Terminated for null".
                return "InApp_8.8.1_NortaVanHelper syncAndTerminateSession() : Test InApp Session Terminated for ${(value as CampaignDetails?)?.id}"
            }

            15 -> {
                (target as InAppSyncHelper).javaClass
                return "InApp_8.8.1_NortaVanHelper syncData() : Syncing batch, batch-id: ${(value as NortaVanBatchEntity).batchId}"
            }

            16 -> {
                // target holds the count of digits seen so far. For example, an element of 2 gives
                // "Only found 2 digits in a row, but need to parse" followed by the parser's own
                // expected description.
                return "Only found ${(target as Ref.IntRef).element} digits in a row, but need to parse ${(value as DigitSpanParser).expectedDescription()}"
            }

            17 -> {
                (target as ApplicationLifecycleHandler).javaClass
                return "Core_ComplianceHelper updateSdkState(): $value"
            }

            18 -> {
                // Builds a sealed-kind descriptor named by target with no type parameters, handing
                // the sealed serializer to SerializerBuilderAction as the builder step.
                return buildDescriptor(target as String, SealedKind, *arrayOf<TypeDescriptor>(), builder = SerializerBuilderAction(value as SealedSerializer<*>, 1))
            }

            19 -> {
                (target as CursorSource).javaClass
                return "Core_EncryptionHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the shared pref: $value"
            }

            20 -> {
                (target as MigrationHandler).javaClass
                return "Core_MigrationHandler getCurrentSharedPreference(): currentState = $value"
            }

            21 -> {
                ((target as CallbackAdapter).delegate as ListenerRegistry).handle(value as ValueListener)
                return Unit
            }

            22 -> {
                (target as AnalyticsHandler).javaClass
                return "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information ${(value as TrafficInfo).source}"
            }

            23 -> {
                (target as AnalyticsHandler).javaClass
                return "Core_AnalyticsHandler onEventTracked() : Will update last interaction time if required. Datapoint: ${(value as Event).dataPoint}"
            }

            24 -> {
                // The prefix comes from the handler's own tag instead of a fixed literal.
                return "${(target as MigrationHandler).tag} copyUniqueIdToPreference() : $value"
            }

            25 -> {
                // The IntRef's element is printed as the version. For example, 5 gives
                // "onUpgrade() : upgrading to 5" after the tag.
                return "${(target as MigrationHandler).tag} onUpgrade() : upgrading to ${(value as Ref.IntRef).element}"
            }

            26 -> {
                // Builds the enum descriptor from the constants unless one was supplied
                val serializer = target as EnumValuesSerializer
                // A descriptor already set on the serializer wins; the enum values are only walked
                // when none is set.
                var descriptor = serializer.overrideDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    val length = values.size
                    // value supplies the serial name, and the size equals the number of constants.
                    // For example, three constants give a descriptor sized 3.
                    val enumDescriptor = EnumTypeDescriptor(value as String, length)
                    descriptor = enumDescriptor
                    for (entry in values) {
                        // Names are added in the order of values, so element i of the descriptor
                        // is constant i.
                        enumDescriptor.addElement(entry.name, false)
                    }
                }
                return descriptor
            }

            27 -> {
                // Object-kind descriptor with no type parameters. The secondary constructor
                // reaches this branch with target "kotlin.Unit".
                return buildDescriptor(
                    target as String,
                    ObjectKind,
                    *arrayOf<TypeDescriptor>(),
                    builder = BuilderAction(value as JsonObjectSerializer, 15))
            }

            28 -> {
                (target as EntryProcessor).javaClass
                return "InboxCore_3.3.0_DatabaseMigrationHelper migrate() : will insert $value"
            }

            else -> {
                // Maps alternative names (lowercased for case-insensitive enums) and, for those enums,
                // lowercased element names to their element index
                val map = LinkedHashMap<String, Int>()
                val json = value as JsonFormat
                val descriptor = target as TypeDescriptor
                // Lowercasing applies only when the format enables case-insensitive enums and the
                // descriptor is an enum. For any other kind, element names are added only when a
                // naming strategy applies.
                val caseInsensitive: Boolean = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind
                // Called before names are gathered; its result maps element names when set.
                val strategy = resolveNamingStrategy(descriptor, json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val itemsRaw = descriptor.getElementAnnotations(i) as Iterable<*>
                    val items = ArrayList<Any>()

                    // Keeps only AlternativeNames annotations and drops every other annotation on
                    // the element.
                    for (item in itemsRaw) {
                        if (item is AlternativeNames) {
                            items.add(item)
                        }
                    }

                    // Alternative names are used only when exactly one AlternativeNames annotation
                    // is present; zero or several leave it null and those names are skipped.
                    var lowercaseName: String? = null
                    val alternativeNames: AlternativeNames?
                    if (items.size == 1) {
                        alternativeNames = items[0] as AlternativeNames
                    } else {
                        alternativeNames = null
                    }
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                var key = name
                                if (caseInsensitive) {
                                    key = key.lowercase()
                                }
                                // Records key to index i. For example, names Colour and color on
                                // element 2 of a case-insensitive enum add both as "colour" and
                                // "color" mapped to 2.
                                putNameIndex(map, descriptor, key, i)
                            }
                        }
                    }
                    if (caseInsensitive) {
                        // For a case-insensitive enum, the lowercased element name is also mapped;
                        // an element RED adds "red" to its index.
                        lowercaseName = descriptor.getElementName(i).lowercase()
                    } else if (strategy != null) {
                        lowercaseName = strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                    }
                    if (lowercaseName != null) {
                        putNameIndex(map, descriptor, lowercaseName, i)
                    }
                }
                // Returns the shared empty map when nothing was recorded, as happens for a
                // non-enum descriptor without alternative names or a naming strategy.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }

    /**
     * Fixes index 27 and uses "kotlin.Unit" as the serial name, so invoke() builds the object
     * descriptor for the given serializer.
     */
    constructor(serializer: JsonObjectSerializer) : this(
        27, "kotlin.Unit", serializer)
}
