/*
 * Packs many unrelated one-argument callbacks into a single Function1. invoke switches on kind,
 * casts the captured target (and usually p1) to the type that branch expects, and returns either
 * Unit or a computed value. Some branches drive UI flows on fragments and dialogs, and several
 * fill a DataMapBuilder passed as p1 with fields of the target. Others build strings or
 * predicates, or run cleanup. A target or argument of the wrong type for the chosen kind fails
 * with ClassCastException at the cast, and any kind above 23 falls through to the substring
 * branch.
 */
package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.action.UserAttribute as EventAttribute
import core.model.Event as TrackedEvent
import passcode.BaseBellaNoFragment
import app.cache.DiskCache
import app.capture.CaptureHolder
import app.common.JobTracker
import app.common.TaskCallback
import app.completion.CompletionTarget
import kotlin.coroutines.Continuation as ResumableContinuation
import app.cache.SdkState
import app.data.DataMapBuilder
import app.dialog.CopyTextDialog
import app.dialog.ActionDialog as FaceAuthDialog
import app.dialog.KycWaitingDialog
import app.dispatch.Broadcaster
import app.dispatch.Registration
import app.cache.FeatureFlags
import app.jobs.JobLogMessage
import app.jobs.ScheduledJob
import app.json.JsonMapper
import logging.Logger2 as Logger
import app.password.KycProfileInfoFragment
import app.serial.ClassDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import app.serial.generated.GeneratedDescriptor
import app.session.SessionInfo
import java.io.Closeable as StorageConnection
import app.store.FinalState
import app.store.PersistentStore
import app.tracking.Tracker
import app.tracking.TrackerLogMessage
import app.transform.AttributeTransformer
import app.types.DataTypes
import androidx.core.view.ViewCompat as ViewSupport
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONObject
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity

// Single-argument function whose body is chosen by [kind]; [target] is the captured object.
class LambdaAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Every branch reads target and p1 through unchecked casts, so callers must pair each kind
     * with matching types; branches that only cause effects return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Scan QR gate: prerequisites are checked in the order KYC, terms acceptance, linked
            // bank, then face authentication, and the first one that fails starts its own flow
            // instead of the scanner.
            0 -> {
                val fragment = target as HomeTabsFragment
                BaseBellaNoFragment.log(fragment, "onPress tab Scan QR", HomeTabsFragment.logTag, null, 4)
                if (SdkState.userProfile.isKycComplete) {
                    if (SdkState.userProfile.profileModel.tnc) {
                        if (!SdkState.userProfile.isHadLinkbank) {
                            fragment.openNormalFlow()
                        } else {
                            // Face authentication is demanded only when the config flag is on and
                            // the profile has not done it yet; with the flag off the scanner opens
                            // directly.
                            val partnerConfig = FeatureFlags.faceAuth
                            if (partnerConfig) {
                                if (partnerConfig && !SdkState.userProfile.profileModel.faceAuth) {
                                    fragment.activity?.let {
                                        FaceAuthDialog(it, 7).apply {
                                            presenter = TaskCallback(fragment, 4)
                                            show()
                                        }
                                    }
                                } else {
                                    fragment.openQrCode()
                                }
                            } else {
                                fragment.openQrCode()
                            }
                        }
                    } else {
                        // When the terms are not yet accepted, the terms screen is started instead
                        // and the scan is not resumed here.
                        val intent = Intent(fragment.requireActivity(), TncActivity::class.java)
                        fragment.requireActivity().startActivity(intent)
                    }
                } else {
                    // A pending KYC review shows a waiting dialog that is kept in fragment.dialog;
                    // any other incomplete KYC state starts the KYC request.
                    if (SdkState.userProfile.isKycWaiting) {
                        val context = fragment.requireContext()
                        KycWaitingDialog(context, false).also { fragment.dialog = it }.show()
                    } else {
                        fragment.processKycStatus()
                    }
                }
                Unit
            }
            // Resumes the captured continuation with Unit and ignores the argument.
            1 -> {
                (target as ResumableContinuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            // Kinds 2 to 6 fill the DataMapBuilder given as p1 from the captured target, so they
            // serve as builder blocks.
            2 -> {
                (p1 as DataMapBuilder).apply {
                    val event = target as TrackedEvent
                    put("eventName", event.name)
                    put("eventAttributes", event.attributes)
                    put("eventAttributeTransformed", AttributeTransformer.transform(event.attributes))
                    put("isInteractive", event.isInteractive)
                    put("datapoint", JSONObject(event.dataPoint))
                }
                Unit
            }
            3 -> {
                (p1 as DataMapBuilder).apply {
                    val attribute = target as EventAttribute
                    put("name", attribute.name)
                    put("value", attribute.value)
                    put("datatype", DataTypes.typeOf(attribute.value).toString())
                }
                Unit
            }
            4 -> {
                (p1 as DataMapBuilder).apply {
                    val session = target as SessionInfo
                    put("sessionId", session.sessionId)
                    put("startTime", session.startTime)
                    // The source key is left out entirely when the mapper yields null, rather than
                    // being stored as null.
                    JsonMapper.toJson(session.source)?.let { put("source", it) }
                }
                Unit
            }
            5 -> {
                (p1 as DataMapBuilder).put("identities", target as Map<*, *>)
                Unit
            }
            6 -> {
                (p1 as DataMapBuilder).put("uid", target as String?)
                Unit
            }
            // Shows the loading overlay before submitting, and the binding must still exist
            // because the !! throws once it is null. The address is trimmed so surrounding spaces
            // never reach the request.
            7 -> {
                val fragment = target as KycProfileInfoFragment
                fragment.binding!!.footerInclude.progressBar.visibility = View.VISIBLE
                val inputCode = fragment.binding!!.emailField.text.toString()

                fragment.submitEmail(inputCode.trim())
                Unit
            }
            // Completion handler: a non-null throwable is recorded as the store's final state
            // before cleanup, while normal completion (null) leaves the state unchanged.
            8 -> {
                val throwable = p1 as Throwable?
                val store = target as PersistentStore
                if (throwable != null) {
                    store.state.update(FinalState(throwable))
                }
                // Checking isInitialized first means the connection is closed only if it was ever
                // created, so cleanup never opens one just to close it.
                if (store.lazyConnection.isInitialized()) {
                    (store.lazyConnection.value as StorageConnection).close()
                }
                Unit
            }
            9 -> {
                val completionTarget = target as CompletionTarget
                completionTarget.onComplete()
                Unit
            }
            // Hands p1 to each registration's handler together with that registration's key, in
            // list order.
            10 -> {
                val broadcaster = target as Broadcaster
                for (registration in broadcaster.registrations as ArrayList<Registration>) {
                    registration.handler.handle(p1, registration.key)
                }
                Unit
            }
            11 -> {
                val pair = p1 as Pair<*, *>
                val first = pair.first as String?
                compareValues(first, target as Comparable<*>)
            }
            // Returns the holder's request unchanged, with no side effect.
            12 -> {
                val holder = target as CaptureHolder
                holder.request
            }
            // Describes an element as name, colon, serial name. For index 0 named id whose
            // descriptor is named kotlin.Int, the result is id: kotlin.Int. An index outside the
            // element lists throws.
            13 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as ClassDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            14 -> {
                val newValue = p1 as String
                val tracker = target as Tracker
                Logger.log(tracker.instance.logger, 4, null, null, TrackerLogMessage(tracker, 2), 6)
                tracker.currentValue = newValue
                if (FeatureFlags.enabled) {
                    tracker.enabledState.post(true)
                    tracker.countState.post(0)
                }
                Unit
            }
            15 -> {
                val builder = p1 as DescriptorBuilder
                builder.annotations = emptyList()
                Unit
            }
            // Produces the same text as kind 13, but takes the element descriptor from
            // getElementDescriptor.
            16 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as GeneratedDescriptor
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Predicate over map entries whose values are views: it is true when the view's
            // transition name is contained in the captured collection.
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val names = target as Collection<Any?>
                val view = entry.value as View
                names.contains(ViewSupport.getTransitionName(view))
            }
            // Renders one element of a collection's text form and prints the collection itself as
            // (this Collection), so a collection that contains itself does not recurse forever.
            18 -> {
                val collection = target as AbstractCollection<*>
                if (p1 === collection) "(this Collection)" else p1.toString()
            }
            // Only raises the write-error flag; nothing here clears it.
            19 -> {
                val cache = target as DiskCache
                cache.hasWriteErrors = true
                Unit
            }
            20 -> {
                val job = p1 as ScheduledJob
                val jobTracker = target as JobTracker
                Logger.log(jobTracker.logger as Logger, 0, null, null, JobLogMessage(jobTracker, job, 2), 7)
                (jobTracker.runningJobs as HashSet<Any?>).remove(job.tag)
                Unit
            }
            // Appends each string received to the captured list, duplicates included.
            21 -> {
                val item = p1 as String
                (target as ArrayList<String>).add(item)
                Unit
            }
            // Builds one query pair from a JSON field. With name a b and value 1 the result is
            // a+b=1, since URLEncoder turns spaces into plus signs. A missing key or an encoding
            // failure yields null.
            22 -> {
                val paramName = p1 as String
                val value = (target as JSONObject).opt(paramName)
                if (value != null) {
                    try {
                        val encodedParamName = URLEncoder.encode(paramName, "UTF-8")
                        val encodedValue = URLEncoder.encode(value.toString(), "UTF-8")
                        "$encodedParamName=$encodedValue"
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
            // Copies the dialog's content text. When the clipboard service is unavailable nothing
            // is copied, but the confirmation toast is shown anyway.
            23 -> {
                val dialog = target as CopyTextDialog
                val copiedText = dialog.binding.contentText.text.toString()
                val binding = dialog.binding
                val clipboard = binding.contentText.context.getSystemService("clipboard") as ClipboardManager?
                val clip = ClipData.newPlainText("Copied Text", copiedText)
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                }
                Toast.makeText(
                    binding.contentText.context,
                    binding.titleText.context.getString(R.string.txt_book_copy),
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }
            else -> {
                // Any other kind returns the characters in the range with the end included: for
                // hello and 1..3 the result is ell.
                val range = p1 as IntRange
                (target as CharSequence).substring(range)
            }
        }
    }
}
