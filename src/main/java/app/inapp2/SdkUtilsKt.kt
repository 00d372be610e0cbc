/*
 * Collects stateless helpers used across the SDK: hashing, ID and time generation, device,
 * permission and platform checks, JSON and Bundle conversion and copying, bundle logging, and the
 * assembly of network requests. Most helpers catch any Throwable, log it through GlobalLogger and
 * return a neutral value such as false, 0, an empty collection or the input, instead of throwing.
 * Callers must therefore treat those values as possible failures. The request path runs
 * getInterceptorHandlers, then buildRequestWithInterceptors on a Uri started by
 * buildDataCenterUri. buildNetworkRequest wraps the buildDevicePayload headers with the session
 * identity and an optional encryption key. State shared between calls lives in the SdkInstance
 * config, the per-instance repository container's sessionState and the module holder singletons.
 */
package app.inapp2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import core.network.DevicePayload
import app.face.auth.FaceAuthException
import app.geofence.GeofenceModuleLoader
import app.inapp.SingleValueLogMessage
import app.serializers.DataPayload
import cards.CardsModule
import core.build.Constants
import core.push.PushManager
import compliance.SdkComponentProvider
import core.advertising.AdvertisingInfoProvider
import core.app.ActivityState
import core.authorization.AuthorizationRequestHandler
import core.build.BuildFlags
import core.config.DataCenter
import core.device.DeviceOsInfo
import core.encryption.ChildHandle
import core.environment.SdkEnvironment
import core.flags.SdkFlags
import core.inapp.InAppModuleHolder
import core.keys.EncryptionKey
import account.AccountMeta
import core.lazy.LazyValues
import logging.Logger2
import logging.Logger2 as GlobalLogger
import core.model.DeviceType
import core.model.IntegrationMeta
import core.model.ModuleInfo
import core.model.SdkInstance
import core.modules.InboxModuleHolder
import core.modules.SdkDebuggerHolder
import core.network.AuthorityHandler
import core.network.RequestBuilder
import core.network.RequestType
import core.network.interceptor.DefaultInterceptor
import core.network.interceptor.HandlerInterceptor
import core.network.interceptor.HeaderInterceptor
import core.network.interceptor.RequestInterceptor
import core.notification.NotificationModuleHolder
import core.reporting.ReportingModuleHolder
import core.security.SecurityHandlerHolder
import core.security.log.SecurityAvailabilityLog
import state.AppStateHolder
import core.storage.EncryptedStorageRegistry
import core.thread.MainThreadMessage
import core.trigger.TriggerModuleHolder
import core.utils.DeviceInfoProvider
import executors.MainThreadPoster
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pushamp.PushAmpState
import java.net.URL
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Fully qualified Glide class names are kept as plain strings rather than class references, so
 * this file holds no compile-time link to those classes.
 */
val glideClassNames: Array<String> = arrayOf("com.bumptech.glide.load.resource.gif.GifDrawable", "com.bumptech.glide.Glide")

/**
 * The millisecond clock prefix is followed by a random UUID, giving strings shaped like
 * <millis>-<36-char uuid>; uniqueness rests on the UUID, and the prefix records when the ID was
 * made.
 */
fun generateUniqueId(): String = System.currentTimeMillis().toString() + "-" + UUID.randomUUID();

/**
 * Reads the SDK_VERSION constant by reflection and returns 0 when the field is missing or not an
 * int, so a 0 here, and in the sdk_ver header built from it, means the lookup failed.
 */
fun getSdkVersion(): Int {
    return try {
        val field = Constants::class.java.getField("SDK_VERSION")
        field.getInt(null)
    } catch (_: Throwable) {
        0
    }
}

/**
 * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters because each of the
 * 32 digest bytes becomes two digits; %02x prints a negative byte such as -1 as ff. If hashing
 * throws, the input comes back unhashed, so the result is not guaranteed to be a digest.
 */
fun hashSha256(value: String): String {
    var hash = value
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(value.toByteArray(Charsets.UTF_8));
        hash = bytes.joinToString("") { "%02x".format(it) }
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, SingleValueLogMessage(value, 7), 4)
    }
    return hash
}

fun getSystemServiceByName(context: Context, name: String): Any? = context.getSystemService(name)

/**
 * Checks the grant for this app's own package through PackageManager; any exception is logged and
 * reported as not granted.
 */
fun hasPermission(context: Context, permission: String): Boolean {
    return try {
        context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, permissionCheckFailed, 4);
        false
    }
}

/**
 * Security only blocks when the config enables it. Disabled gives true whatever the handler state;
 * enabled gives true only when SecurityHandlerHolder.handler is set. The result is logged before
 * it is returned.
 */
fun isSecurityHandlerAvailable(sdkInstance: SdkInstance): Boolean {
    val enabled = sdkInstance.initConfig.security.status.enabled
    val available = SecurityHandlerHolder.handler != null
    val safe: Boolean
    if (enabled) safe = available else safe = true

    Logger2.log(sdkInstance.logger, 0, null, null, SecurityAvailabilityLog(safe, 4), 7)
    return safe
}

fun isAppDebuggable(context: Context): Boolean {
    return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

/**
 * Only the URL path is checked, so a query string or fragment is ignored: a path like /img/a.GIF
 * with ?w=2 after it still matches once lowercased with Locale.ROOT. A blank path gives false, and
 * so does text URL can't parse, which is also logged.
 */
fun isGifUrl(imageUrl: String): Boolean {
    return try {
        val path = URL(imageUrl).path;
        if (!path.isBlank()) path.lowercase(Locale.ROOT).endsWith(".gif") else false
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, gifUrlCheckFailed, 4);
        false
    }
}

/**
 * A thread without a Looper gets null from myLooper, which never equals the main looper, so such
 * threads yield false.
 */
fun isMainThread(): Boolean {
    return try {
        Looper.myLooper() == Looper.getMainLooper();
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, mainThreadCheckFailed, 4);
        false
    }
}

/**
 * Reports the app-level notification switch only; per-channel settings are not consulted.
 */
fun areNotificationsEnabled(context: Context): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
}

/**
 * Reads the enabled flag from the stored SDK status in this instance's session state, not from the
 * config.
 */
/** The instance's storage may be used: an encrypted storage needs its security handler. */
fun isStorageEnabled(context: Context, sdkInstance: SdkInstance): Boolean = isSecurityHandlerAvailable(sdkInstance)

fun isInstanceEnabled(context: Context, sdkInstance: SdkInstance): Boolean {
    return SdkComponentProvider.getRepositoryContainer(
        context, sdkInstance
    ).sessionState.getSdkStatus().enabled
}

/**
 * The leanback feature is the system marker for TV devices; getDeviceType and getDeviceInfo both
 * begin with this check.
 */
fun isAndroidTv(context: Context): Boolean {
    return context.packageManager.hasSystemFeature("android.software.leanback");
}

/**
 * TEST and LIVE give fixed answers; DEFAULT defers to the global AppStateHolder.isTestByDefault.
 */
fun isTestMode(environment: SdkEnvironment): Boolean {
    return when (environment) {
        SdkEnvironment.TEST -> true
        SdkEnvironment.LIVE -> false
        SdkEnvironment.DEFAULT -> AppStateHolder.isTestByDefault
    }
}

/**
 * Returns false only when migration is enabled in the config but the session state disallows it;
 * the other two paths return true. Only the allowed path calls ensureBaseHandler, and each outcome
 * logs its own message.
 */
fun migrateStorageIfRequired(context: Context, sdkInstance: SdkInstance): Boolean {
    if (sdkInstance.initConfig.storageMigration.enabled) {
        if (!SdkComponentProvider.getRepositoryContainer(
                context, sdkInstance
            ).sessionState.isStorageMigrationAllowed()
        ) {
            Logger2.log(sdkInstance.logger, 0, null, null, storageNotMigrated, 7);
            return false
        }
        SdkComponentProvider.ensureBaseHandler(context, sdkInstance);
        Logger2.log(sdkInstance.logger, 0, null, null, storageMigrated, 7);
        return true
    }
    Logger2.log(sdkInstance.logger, 0, null, null, migrationNotRequired, 7);
    return true
}

/**
 * Builds a set of the array's strings, optionally uppercased with Locale.ROOT, and drops blank
 * entries. Duplicates collapse, so [a, A] with uppercase true gives {A}. Because buildSet sits
 * inside the try, a failure partway discards the entries already collected and returns an empty
 * set; a null array also gives an empty set.
 */
fun jsonArrayToSet(jsonArray: JSONArray?, uppercase: Boolean): Set<String> {
    return try {
        buildSet {
            if (jsonArray != null) {
                val length = jsonArray.length();
                var index = 0;
                while (index < length) {
                    var string = jsonArray.getString(index);
                    if (uppercase) {
                        string = string.uppercase(Locale.ROOT)
                    }
                    if (string != null && !string.isBlank()) {
                        add(string)
                    }
                    index++;
                }
            }
        }
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, parseArrayFailed, 4);
        emptySet()
    }
}

/**
 * Null or empty input yields a new empty HashMap; otherwise a LinkedHashMap keeps the JSON key
 * order. Values are stored exactly as org.json returns them, so nested objects, arrays and
 * JSONObject.NULL are not converted. If reading fails midway, the entries already copied are still
 * returned.
 */
fun jsonToMap(jsonObject: JSONObject?): HashMap<String, Any> {
    if ((jsonObject != null) && jsonObject.length() != 0) {
        val linkedHashMap = LinkedHashMap<String, Any>();
        val keys = jsonObject.keys();
        try {
            while (keys.hasNext()) {
                val key = keys.next();
                val obj = jsonObject.get(key);
                linkedHashMap.put(key, obj)
            }
        } catch (throwable: Throwable) {
            GlobalLogger.log(1, throwable, null, jsonToMapFailed, 4);
        }
        return linkedHashMap
    }
    return HashMap<String, Any>();
}

/**
 * Logs every non-null value in the bundle through GlobalLogger, between a start message and an end
 * message; a null or empty bundle logs nothing at all.
 */
fun logBundle(tag: String, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    val keySet = bundle.keySet();
    if (keySet != null && !keySet.isEmpty()) {
        GlobalLogger.log(0, null, null, SingleValueLogMessage(tag, 11), 7);
        for (next in keySet) {
            val obj = bundle.get(next);
            if (obj != null) {
                GlobalLogger.log(0, null, null, BundleEntryLogMessage(1, obj, tag, next), 7);
            }
        }
        GlobalLogger.log(0, null, null, SingleValueLogMessage(tag, 12), 7);
    }
}

/**
 * Walks the bundle the same way as logBundle but writes to the given instance logger with
 * different message arguments, so the output lands in that SdkInstance's log.
 */
fun logBundleTo(logger: Logger2, tag: String, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    val keySet = bundle.keySet();
    if (keySet != null && !keySet.isEmpty()) {
        Logger2.log(logger, 0, null, null, SingleValueLogMessage(tag, 9), 7);
        for (next in keySet) {
            val obj = bundle.get(next);
            if (obj != null) {
                Logger2.log(logger, 0, null, null, BundleEntryLogMessage(0, obj, tag, next), 7);
            }
        }
        Logger2.log(logger, 0, null, null, SingleValueLogMessage(tag, 10), 7);
    }
}

/**
 * A non-null entry in customIntegratedModuleMapper replaces the name outright; only unmapped names
 * go through the hyphen-to-camelCase conversion. Version and nesting flag are carried over
 * unchanged in both cases.
 */
fun ModuleInfo.mapIntegratedModule(
    customIntegratedModuleMapper: Map<String, String>
): ModuleInfo {
    val mappedName = customIntegratedModuleMapper.get(name);

    if (mappedName != null) {
        return ModuleInfo(mappedName, version, isNestedModule)
    }
    // "some-module-name" becomes "someModuleName"
    val parts = name.split("-");
    // Each segment after the first has its first character titlecased when it is lowercase. The
    // first segment stays as is and empty segments add nothing, so a--b becomes aB.
    val camelParts = parts.mapIndexed { index, part ->
        var result = part;
        if (index != 0 && part.length > 0) {
            val builder = StringBuilder();
            val firstChar = part[0]
            if (Character.isLowerCase(firstChar)) {
                // titlecase uses the default locale, unlike the Locale.ROOT casing elsewhere in
                // this file, so the result can depend on device language; under a Turkish locale a
                // leading i becomes a dotted capital I.
                builder.append(firstChar.titlecase(Locale.getDefault()));
            } else {
                builder.append(firstChar.toString());
            }
            result = builder.append(part.substring(1)).toString()
        }
        result
    }
    return ModuleInfo(
        camelParts.joinToString(""),
        version,
        isNestedModule
    )
}

/**
 * Appends a trailing Z when it is missing, so input without a zone designator carries the ISO 8601
 * UTC marker before IsoDateFormat.parse reads it. Input already ending in Z
 * passes unchanged, and the result is epoch milliseconds.
 */
fun String.parseIsoTimeMillis(): Long {
    val dateString = if (!endsWith("Z")) "${this}Z" else this;
    val date = IsoDateFormat.parse(dateString)
    return date.getTime()
}

/**
 * The runnable is always posted, even from the main thread, so it runs on a later pass of the loop
 * rather than inline. The log entry is written on the calling thread before posting.
 */
fun postToMainThread(runnable: () -> Unit) {
    GlobalLogger.log(0, null, null, MainThreadMessage(2, runnable), 7);
    val handler = MainThreadPoster.handler;
    handler.post { runnable() };
}

/**
 * Keys the result by this instance's instanceId, so each SdkInstance gets its own value.
 */
fun createRequestConfig(sdkInstance: SdkInstance): AccountMeta {
    return AccountMeta(sdkInstance.instanceMeta.instanceId);
}

/**
 * Each entry goes through appendQueryParameter, so parameters already in urlString are kept and a
 * repeated name is added again rather than replaced. Keys must be Strings or the cast throws;
 * values go through toString, so a null value becomes the text null.
 */
fun buildUriWithQuery(urlString: String, queryParams: Map<*, *>): Uri {
    val uri = Uri.parse(urlString);
    val builder = uri.buildUpon();
    for (entry in queryParams.entries) {
        val key = entry.key;
        val value = entry.value;
        builder.appendQueryParameter(key as String, value.toString())
    }
    return builder.build()
}

/**
 * Without the webview system feature the answer is false. From API 26 the current WebView provider
 * package must also resolve, and an exception there counts as unavailable; below 26 the feature
 * flag alone decides.
 */
fun isWebViewAvailable(context: Context): Boolean {
    if (context.packageManager.hasSystemFeature("android.software.webview")) {
        if (Build.VERSION.SDK_INT >= 26) {
            val currentWebViewPackage = try {
                WebView.getCurrentWebViewPackage()
            } catch (_: Throwable) {
                null
            }
            return currentWebViewPackage != null
        } else {
            return true
        }
    } else {
        return false
    }
}

/**
 * Cancellation failures, including WorkManager not being initialised, are logged and swallowed, so
 * callers never see an exception.
 */
fun Context.cancelWorkByTag(tag: String) {
    try {
        GlobalLogger.log(0, null, null, SingleValueLogMessage(tag, 4), 7);
        WorkManager.getInstance(this).cancelAllWorkByTag(tag)
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, SingleValueLogMessage(tag, 5), 4);
    }
}

fun getCurrentDateString(): String {
    val currentTimeMillis = System.currentTimeMillis();
    val date = Date();
    date.setTime(currentTimeMillis);
    return IsoDateFormat.format(date);
}

/**
 * Integer division truncates: 1,999 ms gives 1 s, not 2.
 */
fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000

/**
 * Copies only the scalar and String types tested below and skips null values; arrays, lists,
 * Parcelables, nested Bundles and all other types are left out silently. Any exception while
 * reading discards the partial copy and returns an empty Bundle.
 */
fun copyBundle(bundle: Bundle): Bundle {
    val newBundle = Bundle()
    try {
        val keySet = bundle.keySet();
        val iterator = keySet.iterator();
        while (iterator.hasNext()) {
            val key = iterator.next() as String;
            val value = bundle.get(key);
            if (value == null) {
                continue
            }
            // Only the Int branch continues early; the later checks need no continue because a
            // value can match just one of these types.
            if (value is Int) {
                newBundle.putInt(key, (value as Int))
                continue
            }
            if (value is Boolean) {
                newBundle.putBoolean(key, (value as Boolean))
            }
            if (value is String) {
                newBundle.putString(key, (value as String))
            }
            if (value is Byte) {
                newBundle.putByte(key, (value as Byte))
            }
            if (value is Char) {
                newBundle.putChar(key, (value as Char))
            }
            if (value is Double) {
                newBundle.putDouble(key, (value as Double))
            }
            if (value is Float) {
                newBundle.putFloat(key, (value as Float))
            }
            if (value is Long) {
                newBundle.putLong(key, (value as Long))
            }
            if (value is Short) {
                newBundle.putShort(key, (value as Short))
            }
        }
        return newBundle
    } catch (_: Throwable) {
        return Bundle()
    }
}

/**
 * Blocks on network I/O; on the main thread Android throws, and the catch turns that into a logged
 * null. decodeStream also yields null for data it can't decode, and the stream is closed after
 * decoding.
 */
fun downloadBitmap(imageUrl: String): Bitmap? {
    return try {
        val inputStream = URL(imageUrl).openStream()
        inputStream.use { BitmapFactory.decodeStream(it) }
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, SingleValueLogMessage(imageUrl, 6), 4)
        null
    }
}

/**
 * Deep-copies the array while dropping JSON nulls and nested arrays or objects that come out
 * empty, so later elements shift down: [null, [], 1] becomes [1]. It and copyJsonObject call each
 * other for nested values.
 */
fun copyJsonArray(jsonArray: JSONArray): JSONArray {
    val jsonArray2 = JSONArray();
    val length = jsonArray.length();
    for (index in 0 until length) {
        if (!jsonArray.isNull(index)) {
            val obj = jsonArray.get(index);
            if (obj is JSONArray) {
                val jsonArray3 = copyJsonArray(jsonArray.get(index) as JSONArray);
                if (jsonArray3.length() > 0) {
                    jsonArray2.put(jsonArray3);
                }
            } else if (obj is JSONObject) {
                val jsonObject2 = copyJsonObject(jsonArray.get(index) as JSONObject);
                if (jsonObject2.length() > 0) {
                    jsonArray2.put(jsonObject2);
                }
            } else {
                jsonArray2.put(jsonArray.get(index));
            }
        }
    }

    return jsonArray2;
}

/**
 * Deep-copies the object, skipping null or JSONObject.NULL values and nested containers that are
 * empty after their own pruning, so {a:{b:{}}, c:[null], d:1} becomes {d:1}. The top-level object
 * is returned even when it ends up empty.
 */
fun copyJsonObject(jsonObject: JSONObject): JSONObject {
    val jsonObject2 = JSONObject();
    val keys = jsonObject.keys();
    while (keys.hasNext()) {
        val key = keys.next() as String;
        val opt = jsonObject.opt(key);
        if (opt == null || opt == JSONObject.NULL) {
            continue
        }
        if (opt is JSONObject) {
            val jsonObject3 = copyJsonObject(opt as JSONObject);
            if (jsonObject3.length() == 0) {
                continue
            }
            jsonObject2.put(key, jsonObject3)
        } else {
            if (opt is JSONArray) {
                val jsonArray = copyJsonArray(opt as JSONArray);
                if (jsonArray.length() > 0) {
                    jsonObject2.put(key, jsonArray)
                }
            } else {
                jsonObject2.put(key, opt)
            }
        }
    }

    return jsonObject2;
}

/**
 * Indents by four spaces. Only JSON objects parse here, so arrays and malformed text come back
 * unchanged.
 */
fun prettyPrintJson(string: String): String {
    return try {
        JSONObject(string).toString(4)
    } catch (_: JSONException) {
        string
    }
}

/**
 * Returns the ANDROID_ID only when it is non-null, non-empty and equal to none of the three listed
 * constants; every other case, including a read failure, gives null.
 */
fun getAndroidIdOrNull(context: Context): String? {
    try {
        val string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (string != null) {
            if (string.length != 0) {
                if ("9774d56d682e549c" != string && "unknown" != string && "000000000000000" != string) {
                    return string
                }
            }
        }
    } catch (exception: Exception) {
        GlobalLogger.log(1, exception, null, androidIdFailed, 4);
    }
    return null;
}

/**
 * Pairs versionName with the int versionCode field; on failure it returns an empty name and code
 * 0.
 */
fun getAppVersionInfo(context: Context): ActivityState {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0);
        ActivityState(packageInfo.versionName, packageInfo.versionCode, 3);
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, appVersionFailed, 4);
        ActivityState("", 0, 3);
    }
}

/**
 * Falls back to the given context when getApplicationContext returns null.
 */
fun getApplicationContextOrSelf(context: Context): Context {
    return context.getApplicationContext() ?: context
}

/**
 * With the encryption feature on, the stored key text must exist and parse as JSON holding both
 * key and version, or FaceAuthException is thrown; malformed text already throws JSONException
 * from the constructor. The key and version then go into a ChildHandle, and with the feature off
 * the handle is null. Both branches share the app ID, the buildDevicePayload headers, the
 * sessionState.getName identity and the OS info.
 */
fun buildNetworkRequest(context: Context, sdkInstance: SdkInstance): DataPayload {
    val repositoryContainer = SdkComponentProvider.getRepositoryContainer(
        context, sdkInstance
    );
    val config = sdkInstance.initConfig;
    var body = config.features.encryptionFeature.enabled;
    val sessionState = repositoryContainer.sessionState;
    return if (body) {
        val encryptionKey = sessionState.getSource()
            ?: throw FaceAuthException("Encryption key can't be null", 0)
        val jSONObject = JSONObject(encryptionKey);
        if (!jSONObject.has("key") || !jSONObject.has("version")) {
            throw FaceAuthException("Encryption Key is not valid", 0)
        }
        DataPayload(
            config.appId,
            buildDevicePayload(context, sdkInstance),
            sessionState.getName(),
            DeviceInfoProvider.osInfo(context),
            ChildHandle(true, jSONObject.getString("key"), jSONObject.getString("version"), 11),
            32
        )
    } else {
        DataPayload(
            config.appId,
            buildDevicePayload(context, sdkInstance),
            sessionState.getName(),
            DeviceInfoProvider.osInfo(context),
            null,
            48
        )
    }
}

/**
 * Fails fast on a blank app ID, and on a handler map that lacks either entry or holds the wrong
 * type. getInterceptorHandlers supplies both entries under these exact keys. Every request carries
 * the app ID header, the given encryption key and the enableEncryption flag.
 */
fun buildRequestWithInterceptors(
    uri: Uri,
    requestType: RequestType,
    sdkInstance: SdkInstance,
    networkDataEncryptionKey: ChildHandle,
    interceptorRequestHandlers: Map<String, Any?>,
    enableEncryption: Boolean
): RequestBuilder {
    val config = sdkInstance.initConfig;
    if (config.appId.isBlank()) {
        throw FaceAuthException("App ID has not been set", 0)
    }

    val value = interceptorRequestHandlers.get("AuthorizationInterceptorRequestHandler")
    val interceptor = value as? AuthorizationRequestHandler;
    val value2 = interceptorRequestHandlers.get("AuthorityInterceptorRequestHandler")
    val handler2 = value2 as? AuthorityHandler;
    if (interceptor == null || handler2 == null) {
        throw IllegalArgumentException("Required interceptor request handler not available")
    }

    val requestBuilder = RequestBuilder(uri, requestType);
    requestBuilder.addHeader("MOE-APPKEY", config.appId)
    // Interceptors are added in a fixed order. With auth and encryption both on, the list is auth
    // handler 0, header 1, auth handler 1, header 2, authority handler, DefaultInterceptor, header
    // 0. With both off, only header 2, the authority handler and DefaultInterceptor remain.
    val prefixInterceptor = mutableListOf<RequestInterceptor>();
    if (config.features.authFeature.enabled) {
        val handlerInterceptor = HandlerInterceptor(interceptor, 0)
        prefixInterceptor.add(handlerInterceptor)
    }
    if (config.features.encryptionFeature.enabled) {
        val headerInterceptor = HeaderInterceptor(1);
        prefixInterceptor.add(headerInterceptor)
    }
    if (config.features.authFeature.enabled) {
        val handlerInterceptor2 = HandlerInterceptor(interceptor, 1);
        prefixInterceptor.add(handlerInterceptor2)
    }
    val headerInterceptor2 = HeaderInterceptor(2);
    val handlerInterceptor3 = HandlerInterceptor(handler2, 2);
    prefixInterceptor.add(headerInterceptor2)
    prefixInterceptor.add(handlerInterceptor3)

    requestBuilder.interceptors.addAll(prefixInterceptor);
    val defaultInterceptor = DefaultInterceptor();
    requestBuilder.interceptors.add(defaultInterceptor);
    val suffixInterceptor = mutableListOf<RequestInterceptor>();
    if (config.features.encryptionFeature.enabled) {
        val headerInterceptor3 = HeaderInterceptor(0);
        suffixInterceptor.add(headerInterceptor3)
    }

    requestBuilder.interceptors.addAll(suffixInterceptor)
    requestBuilder.encryptionKey = networkDataEncryptionKey
    requestBuilder.enableEncryption = enableEncryption
    return requestBuilder
}

/**
 * Returns the builder with the https scheme and the configured data center's host but no path, so
 * callers append the path and query. The when covers every DataCenter value, so adding a value
 * without a host fails to compile.
 */
fun buildDataCenterUri(sdkInstance: SdkInstance): Uri.Builder {
    // The setting marketing.server.url, when given, is the backend's base URL in place of the data center's.
    System.getProperty("marketing.server.url")?.let { return Uri.parse(it).buildUpon() }
    val builder = Uri.Builder().scheme("https");
    val config = sdkInstance.initConfig;
    val dataCenter = config.dataCenter
    isTestMode(config.environmentConfig.environment)
    val str = when (dataCenter) {
        DataCenter.DATA_CENTER_1 -> "sdk-01.moengage.com";
        DataCenter.DATA_CENTER_2 -> "sdk-02.moengage.com";
        DataCenter.DATA_CENTER_3 -> "sdk-03.moengage.com";
        DataCenter.DATA_CENTER_4 -> "sdk-04.moengage.com";
        DataCenter.DATA_CENTER_5 -> "sdk-05.moengage.com";
        DataCenter.DATA_CENTER_100 -> "sdk-100.moengage.com";
        DataCenter.DATA_CENTER_6 -> "sdk-06.moengage.com";
    }
    builder.encodedAuthority(str);
    return builder;
}

/**
 * Fills a header object on AuthenHelper with os, app ID, SDK version (0 if unreadable), unique ID
 * and device time in ms. The zone offset is in ms at that instant, so UTC+5:30 gives 19800000 and
 * daylight saving is reflected. app_ver is the numeric version code.
 */
fun buildDevicePayload(context: Context, sdkInstance: SdkInstance): DevicePayload {
    val jSONObject = DevicePayload();
    jSONObject.headers = JSONObject();
    val repositoryContainer = SdkComponentProvider.getRepositoryContainer(
        context,
        sdkInstance
    );
    val timeMillis = System.currentTimeMillis();
    val osInfo = DeviceInfoProvider.osInfo(context);
    jSONObject.headers.put("os", osInfo.os)
    jSONObject.headers.put("app_id", sdkInstance.initConfig.appId)
    jSONObject.headers.put("sdk_ver", getSdkVersion().toString())

    val sessionState = repositoryContainer.sessionState;
    jSONObject.headers.put(
        "unique_id",
        sessionState.getName()
    )
    jSONObject.headers.put("device_ts", timeMillis.toString())
    jSONObject.headers.put(
        "device_tz_offset",
        TimeZone.getDefault().getOffset(timeMillis).toString()
    )
    jSONObject.headers.put(
        "app_ver",
        DeviceInfoProvider.appVersionInfo(context).code.toString()
    )
    // The OS type header is added only when osType is non-null.
    osInfo.osType?.let { osType ->
        jSONObject.headers.put("moe_os_type", osType)
    };
    // The version name and advertising ID are added only when the settings flag is off, and the
    // advertising ID also needs loadResult enabled. A stored value from getVersion wins, and
    // AdvertisingInfoProvider is asked only when that is blank; a blank final value leaves the
    // header out.
    if (!sessionState.getSettings().enabled) {
        jSONObject.headers.put(
            "app_version_name",
            DeviceInfoProvider.appVersionInfo(context).name
        )
        val readState = sessionState.loadResult().enabled;
        if (readState) {
            var gaid = sessionState.getVersion()
            if (gaid.isBlank()) {
                val advertisingInfo = AdvertisingInfoProvider.advertisingInfo(context)
                if (advertisingInfo != null) {
                    gaid = advertisingInfo.name
                }
            }
            if (!gaid.isBlank()) {
                jSONObject.headers.put(
                    "moe_gaid",
                    gaid
                )
            }
        }
    }
    jSONObject.headers.put(
        "moe_push_ser",
        sessionState.getUserAgent()
    )
    return jSONObject
}

/**
 * TV is checked first, so a large-screen TV still reports TV. Otherwise the low four bits of
 * screenLayout hold Android's screen size class, and a class of 3 or more counts as a tablet.
 */
fun getDeviceType(context: Context): DeviceType {
    return if (isAndroidTv(context)) {
        DeviceType.TV
    } else if ((context.getResources().getConfiguration().screenLayout and 15) >= 3) {
        DeviceType.TABLET
    } else {
        DeviceType.MOBILE
    }
}

/**
 * Only non-blank strings starting with tel: are changed, with each # replaced by its
 * percent-encoded form %23, so tel:*123# gives tel:*123%23. Other strings pass unchanged and null
 * becomes empty.
 */
fun encodeTelUrl(str: String?): String {
    return if (str != null && !str.isBlank() && str.startsWith("tel:")) {
        val encode = Uri.encode("#");
        str.replace("#", encode)
    } else {
        str ?: "";
    }
}

/**
 * The SDK entry is added only if SDK_VERSION_NAME reads as a String, followed by a fixed core
 * entry and then whatever each module holder reports; absent handlers contribute nothing. Any
 * failure drops the whole list and returns an empty one.
 */
fun getIntegratedModules(): List<ModuleInfo> {
    return try {
        ArrayList<ModuleInfo>(19).apply {
            (try {
                Constants::class.java.getField("SDK_VERSION_NAME").get(null) as String
            } catch (_: Throwable) {
                null
            })?.let { version ->
                add(ModuleInfo("moe-android-sdk", version, false))
            }
            add(ModuleInfo("core", "7.6.0", true));
            // Modules without a handler only have their holder read; they contribute no entries.
            SdkFlags.value
            addAll(emptyList());
            LazyValues.ensureInitialized(CardsModule.lazyInstance.value)
            addAll(emptyList());
            addAll(EncryptedStorageRegistry.handler?.getModuleInfo() ?: emptyList());
            GeofenceModuleLoader.handlerState
            addAll(emptyList());
            addAll(PushManager.b());
            addAll(InAppModuleHolder.handler?.getModuleInfo() ?: emptyList());
            addAll(ReportingModuleHolder.handler?.getModuleInfo() ?: emptyList());
            LazyValues.ensureInitialized(NotificationModuleHolder.lazyInstance.value)
            addAll(emptyList());
            LazyValues.ensureInitialized(InboxModuleHolder.lazyInstance.value)
            addAll(emptyList());
            addAll(PushAmpState.handler?.getModuleInfo() ?: emptyList());
            BuildFlags.value
            addAll(emptyList());
            addAll(SdkDebuggerHolder.lazyInstance.value?.getModuleInfo() ?: emptyList());
            addAll(SecurityHandlerHolder.handler?.getModuleInfo() ?: emptyList());
            addAll(TriggerModuleHolder.lazyInstance.value?.getModuleInfo() ?: emptyList());
        }
    } catch (throwable: Throwable) {
        GlobalLogger.log(1, throwable, null, integratedModulesFailed, 4);
        emptyList();
    }
}

/**
 * Each integration becomes an object holding type and version, kept in list order. org.json drops
 * a key whose value is null, so a null version yields an object with type only.
 */
fun integrationsToJson(integrations: List<IntegrationMeta>): JSONArray {
    return JSONArray().apply {
        for (element in integrations) {
            JSONObject()
                .put("type", element.type)
                .put("version", element.version)
                .let {
                    put(it)
                }
        }
    }
}

/**
 * Builds the two-entry map that buildRequestWithInterceptors reads, using its exact key strings.
 * The AuthorityHandler is cached per instanceId in the shared reservedMap with double-checked
 * locking. The unlocked read skips the lock once a handler is cached, and the second read inside
 * the lock stops two threads from both creating one.
 */
fun getInterceptorHandlers(
    context: Context,
    sdkInstance: SdkInstance
): Map<String, Any?> {
    val authorizationPair = "AuthorizationInterceptorRequestHandler" to
        SdkComponentProvider.getWorkerController(context, sdkInstance);
    val reserved = SdkComponentProvider.reservedMap
    var handler2 = reserved.get(sdkInstance.instanceMeta.instanceId)
    if (handler2 == null) {
        synchronized(reserved) {
            handler2 = reserved.get(sdkInstance.instanceMeta.instanceId);
            if (handler2 == null) {
                handler2 = AuthorityHandler(context, sdkInstance);
                reserved.put(sdkInstance.instanceMeta.instanceId, handler2);
            }
        }
    }
    return mapOf(
        authorizationPair,
        "AuthorityInterceptorRequestHandler" to handler2
    )
}

/**
 * Both PendingIntent helpers pass the same fixed flags value. Android matches an existing
 * PendingIntent by request code and an equal intent, so callers vary requestCode to keep separate
 * ones.
 */
fun getActivityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

fun getBroadcastPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

/**
 * TV devices report TV, with one of two type strings chosen by whether the fire_tv hardware
 * feature is present; all other devices report ANDROID with no type.
 */
fun getDeviceInfo(context: Context): DeviceOsInfo {
    val pair = if (isAndroidTv(context)) {
        "TV" to if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) "FireOS" else "AndroidTV"
    } else {
        "ANDROID" to null
    }
    return DeviceOsInfo(pair.first, pair.second)
}

/** The one background thread pool that runInBackground hands its tasks to. */
private val backgroundExecutor = java.util.concurrent.Executors.newCachedThreadPool()

/** Runs [task] once on a background thread; what it returns is dropped. */
fun runInBackground(task: () -> Any?) {
    backgroundExecutor.execute { task() }
}
