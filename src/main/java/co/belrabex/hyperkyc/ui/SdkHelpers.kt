/*
 * Stateless helpers that add up sizes around zz-prefixed static calls, attach tagged properties to
 * FieldDescriptor builders, log errors and then return SDKInternalConfig members, and fetch a
 * fragment's host-activity view-model store and factory.
 */
package co.belrabex.hyperkyc.ui

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import co.belrabex.hypersnapsdk.data.models.FeatureConfig
import co.belrabex.hypersnapsdk.helpers.SDKInternalConfig
import co.belrabex.hypersnapsdk.utils.HVLogUtils
import co.belrabex.hypersnapsdk.utils.Utils

import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlk
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbi
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzuc
import com.google.firebase.encoders.FieldDescriptor

import org.json.JSONException

/**
 * Small shared helpers for field descriptors, size sums, logging
 * and activity view-model lookups.
 */
object SdkHelpers {


    /**
     * Adds type and value to zzlk.zzz(tag). For example, if zzz(tag) gives 1, the call (tag, 2, 3)
     * yields 6.
     */
    fun computeTaggedSize(tag: Int, type: Int, value: Int): Int {
        return zzlk.zzz(tag) + type + value
    }

    /**
     * Logs the error under tag with Log.e and then returns the monitoring service. Unlike
     * reportError, this method sends nothing itself; reporting is left to the caller.
     */
    fun logErrorAndGetMonitoringService(
        tag: String,
        e: Exception
    ): co.belrabex.hypersnapsdk.service.errortracking.ErrorMonitoringService {
        Log.e(
            tag,
            co.belrabex.hypersnapsdk.utils.Utils.getErrorMessage(e)
        )
        return SDKInternalConfig
            .getInstance()
            .errorMonitoringService
    }

    fun reportError(e: Exception) {
        SDKInternalConfig.getInstance().errorMonitoringService.sendErrorMessage(e)
    }

    /**
     * zza(tag) runs before zzb() is read as the property. The built descriptor is not returned, so
     * callers see only what withProperty does to builder.
     */
    fun addTaggedProperty(tag: Int, builder: FieldDescriptor.Builder) {
        val a = zzay();
        a.zza(tag);
        builder.withProperty(a.zzb()).build()
    }

    /**
     * Attaches the tagged property to builder, then returns a brand-new builder for name. Further
     * properties therefore go to the new field, not to the one passed in.
     */
    fun addPropertyAndStartNamedField(
        tag: Int,
        builder: FieldDescriptor.Builder,
        name: String
    ): FieldDescriptor.Builder {
        val a = zzfa();
        a.zza(tag);
        builder.withProperty(a.zzb()).build();
        return FieldDescriptor.builder(name)
    }

    /**
     * Joins a, b and c in that order, with no separators, before the debug log.
     */
    fun logDebugConcat(a: String, b: String, c: String, tag: String) {
        HVLogUtils.d(tag, StringBuilder(a).append(b).append(c).toString())
    }

    fun buildFieldDescriptor(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val i = zzcq();
        i.zza(tag);
        return builder.withProperty(i.zzb()).build()
    }

    /**
     * Appends the error message and suffix to the caller's sb, which keeps that text afterwards.
     * rethrow is only handed to the logger as the throwable; nothing is thrown here.
     */
    fun logErrorWithMessage(
        e: Exception,
        sb: StringBuilder,
        suffix: String,
        tag: String,
        rethrow: Exception
    ) {
        sb.append(co.belrabex.hypersnapsdk.utils.Utils.getErrorMessage(e));
        sb.append(suffix);
        HVLogUtils.e(tag, sb.toString(), rethrow)
    }

    fun logJsonErrorWithMessage(
        e: JSONException,
        sb: StringBuilder,
        suffix: String,
        tag: String,
        rethrow: JSONException
    ) {
        sb.append(Utils.getErrorMessage(e));
        sb.append(suffix);
        HVLogUtils.e(tag, sb.toString(), rethrow)
    }

    fun buildBoolProperty(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val a = zzae();
        a.zza(tag);
        return builder.withProperty(a.zzb()).build()
    }

    fun addIntPropertyAndStartField(
        tag: Int,
        builder: FieldDescriptor.Builder,
        name: String
    ): FieldDescriptor.Builder {
        val i = zzbi();
        i.zza(tag);
        builder.withProperty(i.zzb()).build();
        return FieldDescriptor.builder(name)
    }

    fun sizeOfVarint(shift: Int, size: Int, headerSize: Int): Int {
        return zzuc.zzz(shift) + size + headerSize
    }

    /**
     * Multiplies first and then adds: (2, 3, 4, 5) gives 2*3+4+5 = 15. Large inputs wrap silently
     * on Long overflow.
     */
    fun mixLongs(a: Long, b: Long, c: Long, d: Long): Long =
        a * b + c + d

    /**
     * Logs the parse error under tag and returns the SDKInternalConfig singleton. The exception is
     * not rethrown.
     */
    fun logConfigParseErrorAndGetConfig(
        e: JSONException,
        tag: String
    ): co.belrabex.hypersnapsdk.helpers.SDKInternalConfig {
        Log.e(
            tag,
            co.belrabex.hypersnapsdk.utils.Utils.getErrorMessage(e)
        )
        return SDKInternalConfig.getInstance()
    }

    /**
     * Adds three sizes to zzbn.zzt(tag), where the other size sums add two.
     */
    fun computeFixedSize(tag: Int, size1: Int, size2: Int, size3: Int): Int {
        return zzbn.zzt(tag) + size1 + size2 + size3
    }

    fun addIntProperty(tag: Int, builder: FieldDescriptor.Builder) {
        val k = zzbi();
        k.zza(tag);
        builder.withProperty(k.zzb()).build()
    }

    /**
     * Returns the builder without building it, so the caller can set more fields before calling
     * build.
     */
    fun buildFeatureOverride(s: String, enable: Boolean): FeatureConfig.Override.OverrideBuilder =
        FeatureConfig.Override
            .builder()
            .brand(s)
            .enable(enable)

    fun addFieldProperty(tag: Int, builder: FieldDescriptor.Builder) {
        val a = zzfa();
        a.zza(tag);
        builder.withProperty(a.zzb()).build()
    }

    /**
     * A null message appends the text "null", as StringBuilder.append does.
     */
    fun appendExceptionMessage(e: Exception, sb: StringBuilder): String {
        sb.append(e.message)
        return sb.toString()
    }

    /**
     * count and marker stay on the caller's sb. The returned builder is new and empty, so later
     * appends start fresh.
     */
    fun appendAndReset(sb: StringBuilder, count: String, marker: String): StringBuilder {
        sb.append(count);
        sb.append(marker)
        return StringBuilder()
    }

    fun computeRepeatedSize(tag: Int, type: Int, value: Int): Int {
        return zzdn.zzA(tag) + type + value
    }

    fun buildPropertyField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val i = zzay();
        i.zza(tag);
        return builder.withProperty(i.zzb()).build()
    }

    /**
     * capacity sets only the initial buffer size, so longer results still build. For example,
     * ("k", 5, "=", 7) gives "k5=7".
     */
    fun buildKeyValueString(capacity: Int, a: String, tag: Int, b: String, c: Int): String {
        return StringBuilder(capacity).append(a).append(tag).append(b).append(c).toString()
    }

    /**
     * Integer division happens before the additions: (7, 2, 1) gives 3+3+1 = 7. An n of 0 throws
     * ArithmeticException.
     */
    fun computeDoubledQuotient(i: Int, n: Int, tag: Int): Int {
        return (i / n) + (i / n) + tag
    }

    fun buildTaggedProperty(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val a = zzfa();
        a.zza(tag);
        return builder.withProperty(a.zzb()).build()
    }

    /**
     * Scopes view models to the host activity, so fragments of the same activity share them.
     * requireActivity throws IllegalStateException when the fragment is detached.
     */
    fun getActivityViewModelStore(
        fragment: Fragment,
        tag: String
    ): ViewModelStore = fragment.requireActivity().viewModelStore

    fun buildIntField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val i = zzbi();
        i.zza(tag);
        return builder.withProperty(i.zzb()).build()
    }

    fun getActivityViewModelFactory(
        fragment: Fragment,
        tag: String
    ): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    fun addPropertyAndStartField(
        tag: Int,
        builder: FieldDescriptor.Builder,
        name: String
    ): FieldDescriptor.Builder {
        val a = zzay();
        a.zza(tag);
        builder.withProperty(a.zzb()).build();
        return FieldDescriptor.builder(name)
    }

    /**
     * zzh.zzh receives valueType's name, tag and items before the lookup. An index outside items
     * throws IndexOutOfBoundsException.
     */
    fun getListItemChecked(
        valueType: zzbl,
        tag: Int,
        items: List<Any?>,
        index: Int
    ): Any? {
        zzh.zzh(valueType.name, tag, items)
        return items[index]
    }
}
