/*
 * Holds the shared state for a single verification session and the entry points for starting one.
 * configure checks the ConfigInfo, runs Helpers2.initialize, clears any stored access token and
 * keeps the config, then optionally parses UI and header JSON. start works only after a successful
 * configure and while no session is running. It checks NFC when the step list asks for SCANNFC,
 * then either reports an error through the listener or opens TrueIDActivity. The getters below
 * read options from configUI with fixed defaults, and selfStop must be called before another start
 * is accepted.
 */
package vng.com.vn.trueid.navigation

import vng.com.vn.trueid.Helpers2
import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.preference.PreferenceManager
import android.util.Log
import android.view.ContextThemeWrapper
import android.webkit.URLUtil
import com.google.gson.GsonBuilder
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.lang.reflect.Type
import org.json.JSONObject
import vng.com.vn.trueid.TrueIdApi
import vng.com.vn.trueid.isJson
import vng.com.vn.trueid.isValidDate
import vng.com.vn.trueid.DeviceInfo
import vng.com.vn.trueid.NfcListener
import vng.com.vn.trueid.R
import vng.com.vn.trueid.SessionState
import vng.com.vn.trueid.StepListTypeToken
import vng.com.vn.trueid.activity.TrueIDActivity
import vng.com.vn.trueid.models.ConfigInfo
import vng.com.vn.trueid.models.TrueError

object TrueID {

  internal var isTablet = false

  /**
   * Becomes true only when validConfig passes and initialize does not throw UnsatisfiedLinkError;
   * start shows the configuration dialog while it is false.
   */
  private var isInit = false

  /**
   * Assigned only after a successful init, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var configInfo: ConfigInfo

  /**
   * Set by initForStar and cleared only by selfStop; while it is true, start logs and returns.
   */
  private var isStartEkyc = false

  internal var listener: TrueIDListener? = null

  /**
   * An empty object means every option getter below returns its default.
   */
  @Suppress("DEPRECATION")
  internal var configUI: JSONObject = JSONObject("{}")

  internal var configHeader: JSONObject = JSONObject("{}")

  internal var nfcListener: NfcListener? = null

  internal val isInitListener: Boolean
    get() = listener != null

  internal val isInitNFCListener: Boolean
    get() = nfcListener != null

  // The function forms the screens call for the properties above.
  fun getConfigUI(): JSONObject = configUI
  fun isTablet(): Boolean = isTablet

  /**
   * Stored under a fixed preference key; nothing in this object reads it back.
   */
  @JvmStatic
  fun setLanguage(activity: Activity, language: String) {
    val pref = PreferenceManager.getDefaultSharedPreferences(activity)
    val editor = pref.edit()
    editor.putString("Locale.Helper.Selected.Language", language)
    editor.apply()
    editor.commit()
  }

  /**
   * Called by start when configure has not succeeded; nothing is launched after it.
   */
  private fun showRequiredConfiguration(activity: Activity) {
    val message =
      R.string.true_need_configure
    val builder = AlertDialog.Builder(
        ContextThemeWrapper(
            activity,
            R.style.AlertDialog
        )
    )
    // Dialog parameters: message text and cancelable flag
    builder.setMessage(message)
    builder.setCancelable(true)
    builder.show()
  }

  @JvmStatic
  fun configure(activity: Activity, _configInfo: ConfigInfo, uiJson: String? = null, headerJson: String? = null) {
    // The JSON is applied only when isInit is true after this call, which also happens when an
    // earlier configure succeeded and this config fails validation.
    configure(activity, _configInfo)
    if(isInit) {
      // Empty or invalid JSON is silently ignored, so the previous configUI stays in effect.
      if (uiJson?.isNotEmpty() == true && uiJson.isJson()) {
        configUI = JSONObject(uiJson)
      }
      if (headerJson?.isNotEmpty() == true && headerJson.isJson()) {
        configHeader = JSONObject(headerJson)
      }
    }
  }

  @JvmStatic
  fun configure(activity: Activity, _configInfo: ConfigInfo) {
    // Read before validation, so it is updated even when init fails.
    isTablet = activity.resources.getBoolean(R.bool.isTablet)

    // Rejects a null or blank appId or domain, and any domain that URLUtil.isValidUrl rejects,
    // such as one without a scheme prefix.
    fun validConfig(configInfo: ConfigInfo): Boolean {
      if (configInfo.appId.isNullOrEmpty() || configInfo.appId.isNullOrBlank()) {
        Helpers2.logError("validConfig : appId - ")
        return false
      }

      if (configInfo.domain.isNullOrEmpty() || configInfo.domain.isNullOrBlank()) {
        Helpers2.logError("validConfig : domain - ${configInfo.domain}")
        return false
      }

      if (!URLUtil.isValidUrl(configInfo.domain)) {
        Helpers2.logError("validConfig : domain - ${configInfo.domain}")
        return false
      }
      return true
    }

    val h = Helpers2.SdkHelper

    fun doTaskInit(activity: Activity, configInfo: ConfigInfo, h: Helpers2.SdkHelper) {
      if (validConfig(configInfo)) {
        try {
          h.initialize(activity)
          isInit = true
        } catch (e: UnsatisfiedLinkError) {
          e.printStackTrace()
          isInit = false
        } finally {
          // Runs only after a successful init and drops both the stored and the in-memory token,
          // so the new config starts without a previous token.
          if (isInit) {
            h.getPrefs().edit()?.apply {
              remove("ACCESS_TOKEN")
              apply()
              commit()

              TrueIdApi.AccessToken.currentToken = null
              // Sits inside the apply block, so configInfo is set only when getPrefs().edit()
              // returns non-null.
              this@TrueID.configInfo = configInfo
            }
          }
        }
      }
    }

    synchronized(this) {
      doTaskInit(activity, _configInfo, h)
    }

    h.logDebug(if (isInit) "Init DONE" else "Init FAIL")
  }

  @JvmStatic
  fun isSupportNFC(context: Context): Boolean {
    // Reports hardware presence only; whether NFC is switched on is what isEnableNFC checks.
    val manager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
    val adapter = manager.defaultAdapter
    return adapter != null
  }

  @JvmStatic
  fun isEnableNFC(context: Context): Boolean {
    return DeviceInfo.checkNfcEnabled(false, context)
  }

  @JvmStatic
  fun isLockSimulator(): Boolean {
    // An explicit key takes priority; otherwise it is the inverse of isDisableSecurity, so the
    // default is true.
    return if (configUI.has("isLockSimulator")) {
      configUI.getBoolean("isLockSimulator")
    } else {
      !isDisableSecurity
    }
  }

  private fun needScanMRZ(
    idNumber: String = "",
    dateOfBirth: String = "",
    expiryDate: String = ""
  ): Boolean {
    // Returns true when any field is missing or malformed. The id must be 12 characters after
    // trimming and both dates must parse as ddMMyyyy, for example 01012000.
    if (idNumber.isEmpty() || idNumber.trim().toString().length != 12) {
      return true
    }

    if (dateOfBirth.isEmpty() || !isValidDate("ddMMyyyy", dateOfBirth)) {
      return true
    }

    if (expiryDate.isEmpty() || !isValidDate("ddMMyyyy", expiryDate)) {
      return true
    }
    return false
  }

  @JvmStatic
  fun start(activity: Activity, listener: TrueIDListener) {
    showVersionBuild()

    fun isAccepted(
      step: String,
      stepVerification: Array<String>?
    ): Boolean {
      return (stepVerification?.contains(step) == true)
    }

    if (!isInit) {
      showRequiredConfiguration(activity)
      return
    }

    // A second start during a running session is dropped without calling the listener.
    if (isStartEkyc) {
      Helpers2.logError("SDK was running ")
      return
    } else {
      var error: TrueError? = null

      // When skipping NFC is enabled, the NFC checks are bypassed entirely.
      if (!isShowSkipNFC) {
        // The default list has no SCANNFC, so NFC is checked only when configUI supplies a list
        // containing it, for example ["FRONT","SCANNFC"], parsed by Gson.
        var stepVerification = arrayOf(
            "FRONT", "BACK",
            "SELFIE"
        )

        if (configUI.has("stepVerification")) {
          val rawData = configUI.getString("stepVerification")
          if (rawData?.isNotEmpty() == true) {
            val listType: Type = StepListTypeToken().type
            val gson = GsonBuilder().create()
            stepVerification = gson.fromJson(configUI.getString("stepVerification"), listType)
          }
        }

        if (isAccepted("SCANNFC", stepVerification)) {
          val nfcHelper = DeviceInfo

          // Code 102 means there is no NFC hardware; code 103 means NFC is present but disabled.
          if (!nfcHelper.isNfcAvailable()) {
            error = TrueError(102)
          } else if (!nfcHelper.checkNfcEnabled(false, activity, null)) {
            error = TrueError(103)
          }
        }
      }

      // The error is delivered synchronously; the listener is not stored and isStartEkyc stays
      // false.
      if (error != null) {
        val result = SessionState.session.buildVerificationResult()
        result.code = error.code
        result.errorMesssage = error.message

        listener.completion(result)
        return
      }
    }

    // Clears any NFC listener left from an earlier session before the new listener is stored.
    nfcListener = null

    this.listener = listener

    initForStar(activity)
  }

  /**
   * The flag is set and the session reset before the activity launches, so the activity sees a
   * fresh SessionState.
   */
  private fun initForStar(activity: Activity) {
    isStartEkyc = true
    SessionState.session.reset()

    val cIntent = Intent(activity, TrueIDActivity::class.java)
    activity.startActivity(cIntent)
  }

  private fun showVersionBuild() {
    val version = "2.4.3"
    val date = "24120415"
    Helpers2.logError("BUILD VERSION : $version DATE : $date")
  }

  /**
   * FileWriter opens without append, so an existing file of that name is overwritten; IO failures
   * are only logged.
   */
  @JvmStatic
  fun saveData(fileName: String, data: String) {
    val h = Helpers2.SdkHelper

    try {
      FileWriter(h.getCacheFolder().path + "/" + fileName).use { writer: Writer ->
        writer.write(data)
        writer.flush()
      }
    } catch (exception: IOException) {
      Log.e("TAG", "Error in Writing: " + exception.localizedMessage)
    }
  }

  /**
   * Like the getters below, a present key whose value cannot be coerced to the expected type makes
   * JSONObject throw JSONException.
   */
  @Suppress("DEPRECATION")
  internal val isShowStepBar: Boolean
    get() {
      return if (configUI.has("isShowStepBar")) {
        configUI.getBoolean("isShowStepBar")
      } else {
        false
      }
    }

  internal val isAutoProcess: Boolean
    get() {
      return if (configUI.has("autoProcess")) {
        configUI.getBoolean("autoProcess")
      } else {
        false
      }
    }

  internal val isImageConfirmation: Boolean
    get() {
      return if (configUI.has("imageConfirmation")) {
        configUI.getBoolean("imageConfirmation")
      } else {
        true
      }
    }

  /**
   * Defaults to 3 attempts; getInt also accepts numeric strings such as "5".
   */
  internal fun maxRetry(): Int {
    return if (configUI.has("maxRetry")) {
      configUI.getInt("maxRetry")
    } else {
      3
    }
  }

  fun errorTime(): Int {
    return if (configUI.has("errorTime")) {
      configUI.getInt("errorTime")
    } else {
      3
    }
  }

  internal val isShowWatermark: Boolean
    get() {
      return if (configUI.has("trueidWatermark")) {
        configUI.getBoolean("trueidWatermark")
      } else {
        true
      }
    }

  internal val isGuide: Boolean
    get() {
      return if (configUI.has("idGuide")) {
        configUI.getBoolean("idGuide")
      } else {
        false
      }
    }

  /**
   * Besides its direct readers, this flag also supplies the default for isLockSimulator.
   */
  internal val isDisableSecurity: Boolean
    get() {
      return if (configUI.has("isDisableSecurity")) {
        configUI.getBoolean("isDisableSecurity")
      } else {
        false
      }
    }

  /**
   * When true, start skips its whole NFC pre-check.
   */
  internal val isShowSkipNFC: Boolean
    get() {
      return if (configUI.has("isShowSkipNFC")) {
        configUI.getBoolean("isShowSkipNFC")
      } else {
        false
      }
    }

  internal fun skipNFCWithMaxRetry(): Boolean {
    return if (configUI.has("nfcSkipMaxRetry")) {
      configUI.getBoolean("nfcSkipMaxRetry")
    } else {
      false
    }
  }

  internal val isSelfieEyesOpen: Boolean
    get() {
      return if (configUI.has("isSelfieEyesOpen")) {
        configUI.getBoolean("isSelfieEyesOpen")
      } else {
        true
      }
    }

  fun trackingCrash(e: Exception) {
  }

  /**
   * This is the only place the running flag is cleared; without it, every later start is refused.
   */
  internal fun selfStop() {
    isStartEkyc = false
  }
}
