/*
 * Holds SDK-wide state in a companion object that initialize must fill from an Activity first,
 * because activity, resources, prefs, AppVersion and APP_APPLICATION_ID are lateinit and throw
 * until assigned. initialize works out the package name, debug flag, app version and device ID.
 * buildMetadataJson and encodeImageToBase64 later read those values to tag outgoing data.
 * encodeImageToBase64 writes a bitmap to a temporary JPEG under getCacheFolder and returns it as
 * Base64. parseNfcInfo reads NFC result fields from a server JSON object, one field at a time
 * through optNestedValue, and stores the outcome in SessionState.
 */
package vng.com.vn.trueid

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID

import net.sf.scuba.data.Gender

import org.jmrtd.lds.icao.MRZInfo
import org.json.JSONObject

import vng.com.vn.trueid.models.NFCStatus
import vng.com.vn.trueid.models.NfcInfo
import vng.com.vn.trueid.navigation.TrueID

class Helpers2 {

    companion object SdkHelper {

        private lateinit var activity: Activity
        private lateinit var resources: Resources
        private lateinit var prefs: SharedPreferences
        /**
         * Starts as a random UUID and is replaced in initialize's finally block, so it stays
         * random only until initialize runs.
         */
        var deviceId = UUID.randomUUID().toString()
        lateinit var AppVersion: String
        lateinit var packageName: String
        lateinit var APP_APPLICATION_ID :String
        /**
         * Taken from the host app's FLAG_DEBUGGABLE and forced back to false if the package lookup
         * below fails; logDebug checks it.
         */
        var isDebug: Boolean = false

        fun initialize(activity: Activity) {
            Helpers2.activity = activity
            Helpers2.resources = activity.resources
            Helpers2.prefs = getActivity().getSharedPreferences("trueID", Context.MODE_PRIVATE)
            packageName = activity.applicationInfo.packageName
            // Uses the package of the concrete Activity class, falling back to the application
            // package when the class reports none.
            val classPackage = getActivity()::class.java.`package`
            val classPackageName = classPackage?.name ?: getActivity().applicationInfo.packageName
            if (packageName != classPackageName) {
                // Count the leading characters that both package names share
                var length = 0
                for (i in 0 until minOf(packageName.length, classPackageName.length)) {
                    if (packageName[i] == classPackageName[i]) {
                        length++
                    } else break
                }
                // The shortened name feeds the BuildConfig class lookup below.
                packageName = packageName.substring(0, length)
            }
            isDebug = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

            logDebug("packageName :${packageName}")

            Log.wtf("trueID","isDebug ${isDebug}")
            try {
                val info: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_ACTIVITIES)
                logDebug(
                    "PackageName = ${info.packageName}\nVersionCode = ${info.versionCode}\nVersionName = ${info.versionName}\nPermissions = ${info.permissions}"
                )
                // If the shortened name ends in a dot, e.g. "com.x.", the result
                // "com.x..BuildConfig" collapses to "com.x.BuildConfig".
                val className = "${packageName}.BuildConfig".replace("..", ".")
                // A missing BuildConfig class is only logged; the package info above is still used.
                val buildConfigClass = try { Class.forName(className) } catch (e: ClassNotFoundException) { null }
                logDebug(
                    "buildConfigClass :${buildConfigClass?.kotlin}"
                )
                AppVersion = info.versionCode.toString()
                APP_APPLICATION_ID = info.packageName

            } catch (e: Exception) {
                e.printStackTrace()
                logDebug(Unit)
                isDebug = false
                AppVersion = "unknow"
                APP_APPLICATION_ID = "unknow"
            } finally {
                // Runs on both the success and the failure path, so deviceId is always replaced
                // once initialize has run.
                deviceId = getDeviceId(activity)
            }

        }

        fun getActivity(): Activity {
            return activity
        }


        fun getPrefs(): SharedPreferences {
            return prefs
        }

        fun setResources(resources: Resources) {
            this.resources = resources
        }

        fun getResources(): Resources {
            return resources
        }

        fun isInitialized(): Boolean {
            // Only activity is checked; resources and prefs are assigned in the same initialize
            // call.
            return ::activity.isInitialized
        }

        fun getStringById(id: Int): String {
            return getActivity().getString(id)
        }

        @SuppressLint("DiscouragedApi")
        fun getResourceId(variableName: String, resourcename: String): Int {
            var resourceId: Int
            try {
                // getIdentifier returns 0 when the name is not found; -1 comes back only when the
                // lookup throws.
                resourceId =
                    getResources().getIdentifier(variableName, resourcename, getActivity().packageName)
            } catch (exception: Exception) {
                exception.printStackTrace()
                resourceId = -1
            }
            return resourceId
        }

        fun dpToPx(dp: Int) : Int {
            val displayMetrics = getResources().displayMetrics
            // Scales by densityDpi over 160 and truncates toward zero, e.g. 10 dp at 480 dpi gives
            // 30 px, and 1 dp at 120 dpi gives 0.
            return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

        /**
         * Builds the debug message only when debug mode is on; it is not written anywhere
         * @param messages
         */
        fun logDebug(vararg messages: Any) {
            if (isDebug) {
                messages.joinToString(" ")
            }
        }

        /**
         * Write errors
         * @param errors
         */
        fun logError(vararg errors: Any) {
            Log.e("trueID", errors.joinToString(" "))
        }

        fun getCacheFolder(): File {
            val context: Context = getActivity().applicationContext
            var cacheDir = context.cacheDir
            // Tries a "TrueID" subfolder of the cache directory first.
            if (cacheDir != null) {
                cacheDir = File(cacheDir, "TrueID")
                cacheDir.mkdirs()
            }
            // If mkdirs failed and the folder is missing, falls back to the root of filesDir
            // rather than a subfolder.
            if (cacheDir == null || !cacheDir.exists()) {
                cacheDir = context.filesDir
            }
            return cacheDir
        }

        fun buildMetadataJson(): String {
            // Tạo một JSONObject để lưu các thuộc tính của device
            val metadata = JSONObject().apply {
                put("os", "Android")
                put("os_version", DeviceInfo(getActivity()).release)
                put("build_number", DeviceInfo(getActivity()).fingerprint)
                put("device_id", deviceId)
                put("app_version", AppVersion)
                put("application_id", APP_APPLICATION_ID)
                put("app_id", TrueID.configInfo.appId)
                put("trueid_version", "2.4.3")
                put("trueid_build", "24120415")
                put("request_id", TrueIdApi.helper.getRequestId())
                put("copyright", "trueID")
            }

            return metadata.toString()
        }
        /**
         * @name encodeImageToBase64
         * @param bitmap
         * @return String
         * @brief encode bitmap to Base64
         */
        fun encodeImageToBase64(bitmap: Bitmap): String{

            val filesDir: File = getCacheFolder()
            // The millisecond timestamp keeps file names apart between calls.
            val fileImage = File(filesDir, "Image-" + System.currentTimeMillis() + ".jpg")
            try {
                fileImage.createNewFile()
                FileOutputStream(fileImage).use { fosImg ->
                    // JPEG at quality 98; any write failure is only printed, and the method still goes
                    // on to tag and read the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 98, fosImg)
                    fosImg.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val exif = ExifInterface(fileImage.absolutePath)
            exif.setAttribute(
                "Copyright", "trueID")
            exif.setAttribute(
                "Make", DeviceInfo(getActivity()).manufacturer)
            exif.setAttribute(
                "Model", DeviceInfo(getActivity()).deviceModel)
            exif.setAttribute(
                "Software", "A-${DeviceInfo(getActivity()).sdkVersion}-Build-2.4.3-Type-release")
            // The first threshold that matches wins, e.g. SDK 29 gives "Android 10"; anything
            // below 26 falls to the last branch.
            val osVersion = when {
                Build.VERSION.SDK_INT >= 35 -> "Android 15"
                Build.VERSION.SDK_INT >= 34 -> "Android 14"
                Build.VERSION.SDK_INT >= 33 -> "Android 13"
                Build.VERSION.SDK_INT >= 31 -> "Android 12"
                Build.VERSION.SDK_INT >= 30 -> "Android 11"
                Build.VERSION.SDK_INT >= 29 -> "Android 10"
                Build.VERSION.SDK_INT >= 28 -> "Android 9 (Pie)"
                Build.VERSION.SDK_INT >= 26 -> "Android 8 (Oreo)"
                else -> "Android 7 (Nougat)"
            }
            exif.setAttribute(
                "User-Agent", "trueid|sdk|Android|${osVersion}|vng.com.vn.trueid|${Build.MODEL}|2.4.3|24120415|${PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("Locale.Helper.Selected.Language",Locale.getDefault().language)?.let{ Locale(it).displayLanguage }}")
            exif.setAttribute(
                "DateTime", System.currentTimeMillis().toString())
            exif.setAttribute(
                "UserComment", buildMetadataJson())
            exif.setAttribute(
                "MakerNote", buildMetadataJson())
            // The file is read only after the calls above finish, so the Base64 holds the file as
            // it stands then.
            exif.saveAttributes()

            // NO_WRAP keeps the output on one line with no line breaks.
            val encodedImage:String = Base64.encodeToString(fileImage.readBytes(),Base64.NO_WRAP)
            if(fileImage.exists()){
                // The temporary JPEG is removed so images do not pile up in the cache folder.
                fileImage.delete()
            }
            return encodedImage
        }

        /**
         * @name getDeviceID
         * @param context
         * @return String
         * @brief get a pseudo unique device ID
         */
        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String {
            var deviceId: String?
            // getString might return null if not available
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)

            // Generate a UUID from Android_ID
            if (androidId.isNullOrEmpty()) {
                deviceId = null
            } else {
                try {
                    // A name-based UUID, so the same ANDROID_ID always yields the same device ID.
                    deviceId = UUID.nameUUIDFromBytes(
                        androidId.toByteArray(charset("utf8"))
                    ).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    deviceId = null
                }
            }

            // In case of an exception or if a null value was returned
            if (deviceId.isNullOrEmpty()) {
                // Build a pseudo ID from the lengths of build values and the serial number
                val serial = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    try {
                        @Suppress("DEPRECATION")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
                    } catch (e: Exception) {
                        "serial"
                    }
                } else {
                    "unknown"
                }

                // The string is "35" followed by one digit per Build field, its length mod 10,
                // e.g. a 7-character BOARD adds "7". Its hash fills the high 64 bits and the
                // serial's hash the low 64 bits, so the same build values and serial give the same
                // ID.
                deviceId = UUID(
                    ("35" +
                            (Build.BOARD.length % 10) +
                            (Build.BRAND.length % 10) +
                            ((Build.CPU_ABI?.length ?: 0) % 10) +
                            (Build.DEVICE.length % 10) +
                            (Build.DISPLAY.length % 10) +
                            (Build.HOST.length % 10) +
                            (Build.ID.length % 10) +
                            (Build.MANUFACTURER.length % 10) +
                            (Build.MODEL.length % 10) +
                            (Build.PRODUCT.length % 10) +
                            (Build.TAGS.length % 10) +
                            (Build.TYPE.length % 10) +
                            (Build.USER.length % 10))
                    .hashCode().toLong(),
                    serial.hashCode().toLong()
                ).toString()
            }

            if(deviceId.isNullOrEmpty()) {
                return UUID.randomUUID().toString()
            }
            return deviceId
        }

        /**
         * @name getUserAgent
         * @param
         * @return String
         * @brief build the SDK user agent string
         */
        fun getUserAgent(): String{
            // Same thresholds as encodeImageToBase64, e.g. SDK 28 gives "Android 9 (Pie)".
            val osVersion = when {
                Build.VERSION.SDK_INT >= 35 -> "Android 15"
                Build.VERSION.SDK_INT >= 34 -> "Android 14"
                Build.VERSION.SDK_INT >= 33 -> "Android 13"
                Build.VERSION.SDK_INT >= 31 -> "Android 12"
                Build.VERSION.SDK_INT >= 30 -> "Android 11"
                Build.VERSION.SDK_INT >= 29 -> "Android 10"
                Build.VERSION.SDK_INT >= 28 -> "Android 9 (Pie)"
                Build.VERSION.SDK_INT >= 26 -> "Android 8 (Oreo)"
                else -> "Android 7 (Nougat)"
            }
            // Matches the start of the User-Agent tag written into images, without the build
            // number and language parts.
            val LOG_PREFIX = "trueid|sdk|Android|${osVersion}|vng.com.vn.trueid|${Build.MODEL}|2.4.3"
            return LOG_PREFIX
        }

        /**
         * @name buildMrzInfo
         * @param documentNumber
         * @param dateOfBirth
         * @param expiryDate
         * @return MRZInfo
         * @brief build a MRZInfo object with document number, date of birth and expiry date
         */
        fun buildMrzInfo(documentNumber : String, dateOfBirth : String, expiryDate : String) : MRZInfo?{
            var mrzInfo : MRZInfo? = null

            try {
                // Only the document number, birth date and expiry date come from the caller;
                // document code "P", "NNN" for state and nationality, empty names and UNSPECIFIED
                // gender are fixed. If the constructor rejects the input, the exception is printed
                // and null is returned.
                mrzInfo = MRZInfo(
                    "P",
                    "NNN",
                    "",
                    "",
                    documentNumber,
                    "NNN",
                    dateOfBirth,
                    Gender.UNSPECIFIED,
                    expiryDate,
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return mrzInfo
        }

        /**
         * @name optNestedValue
         * @param jsonObject
         * @param key
         * @return String
         * @brief read a key either as a nested object holding "value" or as a plain value
         */
        fun optNestedValue(jsonObject: JSONObject, key: String): String {
            val childObject = jsonObject.optJSONObject(key)
            // Reads {"k":{"value":"A"}} as "A", {"k":"A"} as "A", and a missing key as "". A
            // nested object with no "value" falls back to the object's own JSON text.
            return childObject?.optString("value", jsonObject.optString(key, "")) ?: jsonObject.optString(key, "")
        }

        fun parseNfcInfo(data: JSONObject) : Boolean{
            logDebug("parseAndSaveNfcInfo parseAndSaveNfcInfo parseAndSaveNfcInfo")
            // Resets the session first, so every return path leaves state from this call only.
            SessionState.nfcInfo = null
            SessionState.nfcStatus = NFCStatus.IGNORED.state
            try {
                // Accepts the status either nested as {"value":n} or as a plain number; a missing
                // field becomes -1.
                val nfcTamperedStatus: Int = data.optJSONObject("nfc_tampered_status")
                    ?.optInt("value", data.optInt("nfc_tampered_status", -1))
                    ?: data.optInt("nfc_tampered_status", -1)

                val nfcDecodingStatus: Int = data.optJSONObject("nfc_decoding_status")
                    ?.optInt("value", data.optInt("nfc_decoding_status", -1))
                    ?: data.optInt("nfc_decoding_status", -1)

                // Success needs both statuses to be exactly 0; -1 from a missing field counts as
                // an error.
                if (nfcTamperedStatus == 0 && nfcDecodingStatus == 0) {
                    if (data.has("nfc_full_name")) {
                        try {
                            // Tạo đối tượng NfcInfo từ JSONObject
                            val nfcInfoObject = NfcInfo(
                                mrz = optNestedValue(data, "nfc_mrz"),
                                cardNumber = optNestedValue(data, "nfc_idnumber"),
                                dateOfBirth = optNestedValue(data, "nfc_date_of_birth"),
                                issueDate = optNestedValue(data, "nfc_given_date"),
                                previousNumber = optNestedValue(data, "nfc_old_idnumber"),
                                name = optNestedValue(data, "nfc_full_name"),
                                sex = optNestedValue(data, "nfc_gender"),
                                nationality = optNestedValue(data, "nfc_nationality"),
                                nation = optNestedValue(data, "nfc_ethnic"),
                                religion = optNestedValue(data, "nfc_religion"),
                                hometown = optNestedValue(data, "nfc_origin"),
                                address = optNestedValue(data, "nfc_address"),
                                character = optNestedValue(data, "nfc_features"),
                                expiredDate = optNestedValue(data, "nfc_duedate"),
                                fatherName = optNestedValue(data, "nfc_father_name"),
                                motherName = optNestedValue(data, "nfc_mother_name"),
                                faceImage = optNestedValue(data, "nfc_image")
                            )

                            // Gán giá trị cho nfcInfo và cập nhật trạng thái
                            SessionState.nfcInfo = nfcInfoObject
                            SessionState.nfcStatus = NFCStatus.SUCCESS.state
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            SessionState.nfcInfo = null
                            SessionState.nfcStatus = NFCStatus.IGNORED.state
                            return false
                        }
                    }
                } else { // NFC info has an error
                    // Decoding failure is checked first, so tampered 1 and decoding 1 together
                    // give DECRYPTION_FAILED.
                    SessionState.nfcStatus = when {
                        nfcDecodingStatus == 1 -> NFCStatus.DECRYPTION_FAILED.state
                        nfcTamperedStatus == 1 -> NFCStatus.FAKE_DETECTED.state
                        else -> NFCStatus.IGNORED.state
                    }
                }
                // Also reached when both statuses are 0 but "nfc_full_name" is absent, leaving
                // nfcStatus IGNORED and nfcInfo null.
                return true // Trường hợp thành công nhưng không có "nfc_full_name" hoặc có lỗi
            } catch (e: Exception) {
                e.printStackTrace()
                return false // Trả về false nếu có exception xảy ra
            }
        }

    }
}
