/*
 * Keeps process-wide app state in a companion object: preferences, package and version info, the
 * debug flag, the current activity and a device identifier. It also provides logging, a user-agent
 * string and simple key-value storage. init(activity) must run before any member that reads a
 * lateinit field, or the access throws UninitializedPropertyAccessException. printLog writes only
 * when isDebug is true, which init derives from the app's debuggable flag, while errorLog always
 * writes.
 */
package vn.ai.trueid.sdk.authen.networks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.UUID
import kotlin.math.min
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.presentation.utils.LocaleHelper

class Helpers {
    companion object {

    lateinit var prefs: SharedPreferences
    lateinit var AppVersion: String
    lateinit var APP_APPLICATION_ID: String
    lateinit var packageName: String
    var isDebug: Boolean = false
    lateinit var activity: Activity
    /**
     * Holds a random UUID until init replaces it with a device-derived value.
     */
    var advId: String = UUID.randomUUID().toString()
    private const val TAG = "trueID"

    /**
     * Turns a non-empty ANDROID_ID into a name-based UUID, so the same ID always gives the same
     * result. If the ID is missing or empty, or hashing throws, it falls back to getUUID and then
     * to a random UUID.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceUUID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }?.let {
                try {
                    UUID.nameUUIDFromBytes(it.toByteArray(charset("utf8"))).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?.takeIf { it.isNotEmpty() } ?: getUUID().takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()

    /**
     * Builds a digit string from the prefix "35" followed by the last digit of each Build field's
     * length; a BOARD of length 13 adds "3". That string's hash and the serial's hash, each
     * widened from Int, become the two 64-bit halves of the UUID.
     */
    private fun getUUID(): String {
        val m_szDevIDShort = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + (Build.CPU_ABI?.length?:0) % 10 +
                Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10
        var serial: String
        return try {
            // Above Q the serial is the constant "unknown", so only the Build-field string varies
            // between devices.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                serial = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    @Suppress("DEPRECATION")
                    Build.getSerial()
                } else {
                    Build.SERIAL
                }
            }  else {
                serial = "unknown"
            }

            UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()

        }catch (exception: Exception) {
            UUID(m_szDevIDShort.hashCode().toLong(), "serial".hashCode().toLong()).toString()
        }
    }

    /**
     * Stores the activity first, because getPackageName reads Helpers.activity. If getPackageInfo
     * throws, isDebug is forced to false and the version fields get placeholders. The finally
     * block always computes advId.
     */
    fun init(activity: Activity) {
        Helpers.activity = activity
        val sharedPref = Helpers.activity.getSharedPreferences(
            TAG, Context.MODE_PRIVATE
        )
        Helpers.prefs = sharedPref
        packageName = Helpers.getPackageName(activity)
        // Infix `and` binds tighter than `!=`, so this tests the FLAG_DEBUGGABLE bit.
        Helpers.isDebug = 0 != activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        printLog("packageName :" + Helpers.packageName)
        // Log.wtf writes whatever the value of isDebug.
        Log.wtf(TAG, "isDebug " + isDebug)
        try {
            val info: PackageInfo =
                activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_ACTIVITIES)
            val inf = "PackageName = " + info.packageName + "\nVersionCode = " + info.versionCode + "\nVersionName = " + info.versionName + "\nPermissions = " + info.permissions
            printLog(inf)
            // Stores the integer versionCode as a string.
            Helpers.AppVersion = "" + info.versionCode
            Helpers.APP_APPLICATION_ID = info.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            Helpers.printLog(Unit)
            Helpers.isDebug = false
            Helpers.AppVersion = "unknow"
            Helpers.APP_APPLICATION_ID = "unknow"
        } finally {
            Helpers.advId = getDeviceUUID(activity)
        }
    }

    fun getResources(): Resources {
        return LocaleHelper.getResources(activity)
    }

    fun printLog(vararg messages: Any?) {
        if (!Helpers.isDebug) return
        Log.d(TAG, messages.joinToString(" "))
    }

    /**
     * Pipe-separated fields: SDK tag, platform, the label from getAndroidVersion, SDK package,
     * device model, fixed version fields and the face SDK info, followed by a trailing space.
     */
    fun provideUserAgent(): String {
        val info = "trueid|sdk|Android|" +
                getAndroidVersion() +"|vn.ai.trueid.sdk.authen|${Build.MODEL}|1.1.12|24112814|FACE:${
                    FaceSDK.infoSDK()
                } "
        return info
    }

    fun errorLog(vararg errors: Any?) {
        Log.e(TAG, errors.joinToString(" "))
    }

    /**
     * Both apply and commit run on the same editor, so the removal is visible to later reads as
     * soon as this returns.
     */
    fun clean(key: String) {
        val prefs = Helpers.prefs.edit()
        prefs.remove(key)
        prefs.apply()
        prefs.commit()
    }

    fun saveString(key: String, value: String) {
        val prefs = Helpers.prefs.edit()
        prefs.putString(key, value)
        prefs.apply()
        prefs.commit()
    }

    /**
     * A missing key returns "{}", which parses as an empty JSON object.
     */
    fun loadJsonString(key: String): String {
        return Helpers.prefs.getString(key, "{}") as String
    }

    fun getAndroidVersion(): String {
        val apiVersion = Build.VERSION.SDK_INT
        // The first matching threshold wins; for example, SDK 30 gives "Android 11", and anything
        // below 26 gets the Nougat label.
        return when {
            apiVersion >= 35 -> "Android 15"
            apiVersion >= 34 -> "Android 14"
            apiVersion >= 33 -> "Android 13"
            apiVersion >= 31 -> "Android 12"
            apiVersion >= 30 -> "Android 11"
            apiVersion >= 29 -> "Android 10"
            apiVersion >= 28 -> "Android 9 (Pie)"
            apiVersion >= 26 -> "Android 8 (Oreo)"
            else -> "Android 7 (Nougat)"
        }
    }

    /**
     * Returns the app package when it equals the Java package of the activity class; otherwise it
     * returns their common prefix. For example, "com.example.app" and "com.example.ui" give
     * "com.example." with its trailing dot, and names with no common prefix give an empty string.
     */
    private fun getPackageName(ac: Activity): String {
        val app_pk = ac.applicationInfo.packageName
        val packageName: Package? = Helpers.activity::class.java.getPackage()
        val pk_ac: String = packageName?.name ?: Helpers.activity.applicationInfo.packageName
        if (app_pk == pk_ac) return app_pk
        // length of the common prefix of both package names
        var i = 0
        while (i < min(app_pk.length, pk_ac.length)) {
            if (app_pk[i] != pk_ac[i]) break
            i++
        }
        return app_pk.substring(0, i)
    }
    }
}
