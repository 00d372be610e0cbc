/*
 * Caches per-user app data in memory fields backed by an encrypted shared-preferences store:
 * remote config, bank lists, bill providers, language, the biometric token, the private key and
 * recent transfer targets. The load methods share one pattern. They fill the raw JSON field from
 * prefs if it is empty, parse it, and serve it only when its stored phone equals the current user
 * id and its version equals the matching version in the user's master data. Otherwise they drop
 * the stale entry and start a network request whose callback gets the same event and LiveData.
 * Cache hits set the LiveData value directly, so they must run on the main thread. applyConfig and
 * setHdBank push loaded data into FeatureFlags and SdkState.
 */
package app.cache

import app.dispatch.LocalRepositoryImpl
import api.BillApi
import app.core2.ActionHolder
import app.http.logging.ServiceLocator
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import repository.WalletRepository
import enums.LocalRepository
import enums.Language
import network.ObservableFactory
import io.sentry.hints.i_2
import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.bill.ProviderPrefModel
import vn.bellano.gpaysdkmodule.data.model.bill.ServicePrefMode
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankDataLocalModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.profile.TokenModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigLocalModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.RecentlyContactsModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel
import event.BaseEvent

object AppDataCache {
   /**
    * Set by loadCachedConfig on a valid cache hit and stays null until then.
    */
   var config: ConfigModel? = null
    /**
     * An empty token means nothing has been read yet, so getToken keeps re-reading prefs while the
     * token is empty.
     */
    var tokenModel: TokenModel = TokenModel() //biometric token
    /**
     * Filled lazily by getPrivateKey and overwritten by saveToken, where an empty string means not
     * loaded.
     */
    var privateKey: String = ""
    /**
     * Once non-empty it is never re-read from prefs, even after loadCachedConfig removes the
     * stored entry.
     */
    var configJson: String = ""
    var language: String = ""
    /**
     * Holds the bank-link list from a cache hit in loadBankInfo, which is separate from
     * SdkState.bankList written by loadBankIbft.
     */
    var bankList: ArrayList<BankModel> = arrayListOf()
    var bankInfoJson: String = ""
    var bankIbftJson: String = ""
  /**
   * The instance is never replaced, and loadProviders treats an empty phone on it as no cached
   * preferences.
   */
  val providerPref: ProviderPrefModel =
        ProviderPrefModel() //field contain user provider pref
    /**
     * saveToken writes both keys together, and getPrivateKey and getToken each read one back.
     */
    const val privateKeyPrefKey = "PrivateKeySharedPrefName"
    const val tokenPrefKey = "TokenBiometricPasscode"
    /**
     * Serves the bank-link list from cache or falls back to fetchBankLink. For example, a cached
     * version of "3" with master version "3" and a matching phone is a hit. A master version of
     * "4" removes the prefs entry and fetches.
     */
    fun loadBankInfo(
        activity: FragmentActivity,
        event: BaseEvent,
        data: MutableLiveData<Any>
    ) {
        // Prefs are read only when the in-memory copy is empty, so later calls reuse the first
        // string loaded.
        if (bankInfoJson.isEmpty()) {
            val prefs = getPrefs(activity)
            bankInfoJson =
                prefs.getString("bankInfoSharedPrefName", "") ?: ""
        }
        if (bankInfoJson.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<BankDataLocalModel?>() {}.type
            // A null parse result fails the type check below and goes to a network fetch.
            val element: Any? = gson.fromJson(bankInfoJson, type)
            if (element is BankDataLocalModel) {
                if (element.phone == SdkState.userProfile.profileModel.userId) {
                    val version =
                        SdkState.userProfile.profileModel.masterData.bankLink.version
                    // An empty master version never counts as a match, so an unknown server
                    // version always forces a refresh.
                    if (version.isNotEmpty() && version == element.version && element.phone == SdkState.userProfile.profileModel.userId) {
                        bankList = element.listBank
                        data.value = element.listBank
                        // Only this bank-link path picks a default selected bank.
                        setHdBank(element.listBank)
                    } else {
                        //clear cache
                        try {
                            // The removal is wrapped so that a prefs failure still reaches the
                            // fetch below.
                            val prefs = getPrefs(activity)
                            val editor = prefs.edit()
                            editor.remove("bankInfoSharedPrefName")
                            editor.apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fetchBankLink(activity, event, data)
                    }
                } else {
                    fetchBankLink(activity, event, data)
                }
            } else {
                fetchBankLink(activity, event, data)
            }
        } else {
            fetchBankLink(activity, event, data)
        }
    }
    /**
     * Follows the loadBankInfo pattern using the IBFT key and masterData.bankIbft.version. A hit
     * writes SdkState.bankList without choosing a default bank, and a miss calls fetchBankList.
     */
    fun loadBankIbft(
        activity: FragmentActivity,
        event: BaseEvent,
        data: MutableLiveData<Any>
    ) {
        if (bankIbftJson.isEmpty()) {
            val prefs = getPrefs(activity)
            bankIbftJson =
                prefs.getString("bankIBFTSharedPrefName", "") ?: ""
        }
        if (bankIbftJson.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<BankDataLocalModel?>() {}.type
            val element: Any? = gson.fromJson(bankIbftJson, type)
            if (element is BankDataLocalModel) {
                if (element.phone == SdkState.userProfile.profileModel.userId) {
                    val version =
                        SdkState.userProfile.profileModel.masterData.bankIbft.version
                    // Example: master version "" or "5" against cached "4" takes the else branch,
                    // which removes the entry and fetches.
                    if (version.isNotEmpty() && version == element.version && element.phone == SdkState.userProfile.profileModel.userId) {
                        SdkState.bankList = element.listBank
                        data.value = element.listBank
                    } else {
                        //clear cache
                        try {
                            val prefs = getPrefs(activity)
                            val editor = prefs.edit()
                            editor.remove("bankIBFTSharedPrefName")
                            editor.apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fetchBankList(activity, event, data)
                    }
                } else {
                    fetchBankList(activity, event, data)
                }
            } else {
                fetchBankList(activity, event, data)
            }
        } else {
            fetchBankList(activity, event, data)
        }
    }
    /**
     * Requests remote config only when i_2.w0(activity, 4) returns true. Otherwise nothing
     * happens: no loading flag is raised and the caller's LiveData is never set.
     */
    fun loadConfig(
        activity: Activity,
        event: BaseEvent? = null,
        data: MutableLiveData<Any>? = null,
        gPayEvent: GPayEvent<*>? = null
    ) {
        if (i_2.w0(activity, 4)) {
            val dd = ServiceLocator.getAccountService()
            ServiceLocator.getKycService()
            // The loading flag is raised before the request is queued, and the callback receives
            // the same event, activity, LiveData and GPayEvent.
            dd.getConfig().also { event?.setLoading(true) }
                .enqueue(LocalRepositoryImpl(event, activity,data,gPayEvent))
        }
    }

    /**
     * Every cache read and write goes through this call, which builds an AES256-GCM master key and
     * opens the encrypted "GP" file each time. Key names are encrypted deterministically with
     * AES256-SIV, so lookups by name still work, and values use AES256-GCM. Callers that don't
     * catch will see any exception from key or file creation.
     */
    fun getPrefs(activity: Activity): EncryptedSharedPreferences {
        val masterKey = MasterKey.Builder(activity)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            activity,
            "GP",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    /**
     * Queues the bank-info request with the string arguments "0" and "100". BalanceCallback gets 0
     * here where fetchBankLink passes 1.
     */
    fun fetchBankList(
        activity: FragmentActivity,
        event: BaseEvent, data: MutableLiveData<Any>
    ) {
        val dd = ServiceLocator.getLinkBankService()
        // The holder starts empty and is handed to the callback.
        val responseRef = Ref.ObjectRef<Any?>()
        dd.getBankInfo(
            "0","100")
            .also {
            event.setLoading(true) }
            .enqueue(BalanceCallback(event, responseRef, activity, data, 0))
    }
   /**
    * Wraps the link-bank service with ObservableFactory.wrap and queues the wrapped result with
    * BalanceCallback mode 1, sharing the loading-flag handling with fetchBankList.
    */
   fun fetchBankLink(
        activity: FragmentActivity,
        event: BaseEvent,
        data: MutableLiveData<Any>
    ) {
        val responseRef = Ref.ObjectRef<Any?>()
        val dd = ObservableFactory.wrap(ServiceLocator.getLinkBankService())
        dd
            .also {
            event.setLoading(true) }
            .enqueue(BalanceCallback(event, responseRef, activity, data, 1))
    }

     /**
      * Uses the cached-bank pattern for the config JSON, checked against
      * masterData.appInfo.version. A hit stores config, publishes it and applies its flags and
      * limits. Any miss goes to loadConfig, so flags and limits are not touched here on a miss.
      */
     fun loadCachedConfig(activity: Activity, event: BaseEvent, data: MutableLiveData<Any>) {
         if (configJson.isEmpty()) {
             val prefs = getPrefs(activity)
             configJson =
                 prefs.getString("ConfigSharedPrefName", "") ?: ""
         }
         if (configJson.isNotEmpty()) {
             val gson = Gson()
             val type = object : TypeToken<ConfigLocalModel?>() {}.type
             val element: Any? = gson.fromJson(configJson, type)
             // Covers a JSON null and any parsed value that is not a ConfigLocalModel.
             if (element is ConfigLocalModel) {
                 if (element.phone == SdkState.userProfile.profileModel.userId) {
                     val version =
                         SdkState.userProfile.profileModel.masterData.appInfo.version
                     if (version.isNotEmpty() && version == element.version && element.phone == SdkState.userProfile.profileModel.userId) {
                         config = element.configModel
                         data.value = element.configModel
                         applyConfig(element.configModel)
                     } else {
                         //clear cache
                         try {
                             val prefs = getPrefs(activity)
                             val editor = prefs.edit()
                             editor.remove("ConfigSharedPrefName")
                             editor.apply()
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                         loadConfig(activity, event, data)
                     }
                 } else {
                     loadConfig(activity, event, data)
                 }
             } else {
                 loadConfig(activity, event, data)
             }
         } else {
             loadConfig(activity, event, data)
         }
     }
    /**
     * Scans the list in order and returns the first element whose service equals the name. When
     * nothing matches it returns a new empty ServicePrefMode, and callers detect that through an
     * empty service field.
     */
    fun findServicePref(serviceName: String, listPref: ArrayList<ServicePrefMode>): ServicePrefMode {
        val sv = ServicePrefMode()
        val size = listPref.size
        // The size guard keeps the do-while from indexing an empty list.
        val isNotEmpty = size > 0
        if (isNotEmpty) {
            var i = 0
            do {
                val item: ServicePrefMode = listPref[i]
                if (item.service == serviceName) {
                    return listPref[i]
                }
                i++
            } while (i < size)
        }
        return sv
    }
  /**
   * Publishes cached providers synchronously, without a loading flag, only when the cached phone
   * matches SdkState.getUserIdOrPhone() and the service has an entry. Every other case calls
   * fetchProviders.
   */
  fun loadProviders(activity: FragmentActivity, serviceName: String,event: BaseEvent, data: MutableLiveData<Any>) {
        val obj = providerPref
        if (obj.phone.isEmpty()) {
            //user pref not found on cache
            fetchProviders(activity, serviceName,event, data)
        } else {
            if (obj.phone == SdkState.getUserIdOrPhone()) {
                //user pref found on cache
                val pref = findServicePref(serviceName, obj.listService)
                // An empty service name is the not-found marker returned by findServicePref.
                if (pref.service.isNotEmpty()) {
                    data.value = pref.listProvider
                } else {
                    fetchProviders(activity, serviceName,event, data)
                }
            } else {
                fetchProviders(activity, serviceName,event, data)
            }
        }
    }

    /**
     * Builds an ActionHolder from the event and 17, then casts its secondary to BillApi. If that
     * object is another type, the cast throws ClassCastException before any request is made.
     */
    fun fetchProviders(activity: FragmentActivity, serviceName: String,event: BaseEvent, data: MutableLiveData<Any>) {
        ActionHolder(event, 17)
        .let {
            event.setLoading(true)
            val billApi = it.secondary as BillApi
            // When i_2.q0 returns true the bill-provider endpoint is used, otherwise the top-up
            // one, and both use the same callback arguments.
            if (i_2.q0(serviceName)) {
                billApi.getBillProviders(serviceName).enqueue(WalletRepository(it, data,activity, 6))
            } else {
                billApi.getTopupProviders(serviceName).enqueue(WalletRepository(it, data,activity, 6))
            }
        }
    }

    /**
     * Reads the stored language once and defaults to Vi. If opening prefs throws, the field stays
     * empty and this returns the default.
     */
    fun getLanguage(activity: Activity): String {
        val defaultLanguage: String = Language.Vi.value
        try {
            if (language.isEmpty()) {
                val prefs = getPrefs(activity)
                language =
                    prefs.getString("privateKeyLanguageCurrent", defaultLanguage)
                        ?: defaultLanguage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return language.ifEmpty { defaultLanguage }
    }
    fun setLanguage(activity: Activity, lang: String) {
        // Only the exact En value is kept, so any other input such as "fr" or "" becomes Vi.
        language = if (lang == Language.En.value) Language.En.value else Language.Vi.value
        val prefs = getPrefs(activity)
        val editor = prefs.edit()
        editor.putString("privateKeyLanguageCurrent", language)
        editor.apply()
    }
    /**
     * Binds the token to the current user id or phone and to the Android id, then stores it as
     * JSON. It also stores value as the private key. Calling it with two empty strings clears
     * both, which is what getToken relies on.
     */
    fun saveToken(activity: Activity, token: String,value:String) {
        tokenModel = TokenModel(token, SdkState.getUserIdOrPhone(), SdkState.getAndroidId(activity))
        var prefs = getPrefs(activity)
        var editor = prefs.edit()
        editor.putString(tokenPrefKey, Gson().toJson(tokenModel))
        editor.apply()
        privateKey = value
        // Each apply writes asynchronously, so the in-memory fields are the up-to-date copy right
        // after this returns.
        prefs = getPrefs(activity)
        editor = prefs.edit()
        editor.putString(privateKeyPrefKey, privateKey)
        editor.apply()
    }
    /**
     * Returns the token only when both the stored phone and the stored device id match the current
     * ones.
     */
    fun getToken(activity: Activity): String {
        //read biometric token
        if (tokenModel.token.isEmpty()) {
            val prefs = getPrefs(activity)
            val biometricTokenJson = prefs.getString(tokenPrefKey, "") ?: ""
            if (biometricTokenJson.isNotEmpty()) {
                val tokenType = object : TypeToken<TokenModel?>() {}.type
                tokenModel = Gson().fromJson(biometricTokenJson, tokenType)
            }
        }

        //get token user login
        return if (tokenModel.phone == SdkState.getUserIdOrPhone() && tokenModel.deviceId == SdkState.getAndroidId(
                activity
            )
        ) {
            tokenModel.token
        } else {
            "".also {
                // A device mismatch wipes the token and private key. Afterwards tokenModel holds
                // the current phone and device with an empty token, so the next call matches and
                // returns "". A phone-only mismatch returns "" but keeps the stored data.
                if (tokenModel.deviceId != SdkState.getAndroidId(activity)) {
                    //clear cache
                    saveToken(activity, "","")
                }
            }
        }
    }
    /**
     * Biometric login is gated on the profile flag, so a disabled flag returns "" and never
     * touches prefs or clears anything.
     */
    fun getBiometricToken(activity: Activity): String {
        return if (SdkState.userProfile.enableBiometric) {
            getToken(activity)
        } else {
            ""
        }
    }
    /**
     * An empty result means no key was ever saved for this install, or it was cleared by getToken.
     */
    fun getPrivateKey(activity: Activity): String {
        if (privateKey.isEmpty()) {
            val prefs = getPrefs(activity)
            privateKey = prefs.getString(privateKeyPrefKey, "") ?: ""
        }
        return privateKey
    }
    /**
     * Feature flags come from the features entry keyed by SdkState.clientName. If that entry is
     * not a JSON object, the "DEFAULT" entry is used, and if neither is an object no flag changes.
     * Limits are then copied independently, so a config with limits but no features still updates
     * them.
     */
    fun applyConfig(configModel: ConfigModel?) {
        //apply feature flags
        configModel?.let { m ->
            m.features?.let { feature ->
                val key = SdkState.clientName
                // A missing key gives null, which fails the object check and takes the fallback.
                val clientCfg = feature.get(key)
                if (clientCfg is JsonObject) {
                    applyFeatureFlags(clientCfg)
                } else {
                    // fallback DEFAULT nếu có
                    val defaultCfg = feature.get("DEFAULT")
                    if (defaultCfg is JsonObject) {
                        applyFeatureFlags(defaultCfg)
                    }
                }
            }
        }

        // The carriers' prefixes, for top-up's operator detection
        configModel?.let { SdkState.mobileCarrierList = it.mobileCarrier }

        //apply limit config

        configModel?.limitConfig?.let {
            // Each min and max pair is copied as-is, without checking that min does not exceed
            // max.
            FeatureFlags.apply {
                CASH_IN_MIN = it.cashIn.min
                CASH_IN_MAX = it.cashIn.max
                TRANSFER_MONEY_MIN = it.transferMoney.min
                TRANSFER_MONEY_MAX = it.transferMoney.max
                TRANSFER_IBFT_MIN = it.transferIBFT.min
                TRANSFER_IBFT_MAX = it.transferIBFT.max
                CASHOUT_MIN = it.cashOut.min
                CASHOUT_MAX = it.cashOut.max
            }
        }

    }
    /**
     * Changes a flag only when its key is present, setting it true only for the exact string
     * "ACTIVE", so "active" becomes false. The flags are set in order, and if a value is not a
     * primitive, asString throws. The catch then skips the remaining flags while keeping those
     * already set.
     */
    fun applyFeatureFlags(cfg: JsonObject) {
        try {
            if (cfg.has("IBFT")) {
                FeatureFlags.ibftEnabled = cfg.get("IBFT").asString == "ACTIVE"
            }
            if (cfg.has("merchantHosted")) {
                FeatureFlags.merchantHosted = cfg.get("merchantHosted").asString == "ACTIVE"
            }
            if (cfg.has("fastpay")) {
                FeatureFlags.isEnableFastPay = cfg.get("fastpay").asString == "ACTIVE"
            }
            if (cfg.has("auth2345")) {
                FeatureFlags.auth2345 = cfg.get("auth2345").asString == "ACTIVE"
            }
            if (cfg.has("napasLink")) {
                FeatureFlags.napasLinkEnabled = cfg.get("napasLink").asString == "ACTIVE"
            }
        } catch (_: Exception) {}
    }
    /**
     * Picks the first bank whose connectType is "DIRECT" or whose bankId starts with the prefix in
     * the code. Example: for [A, B(DIRECT), C(prefix)] B is chosen. If none match,
     * SdkState.selectedBank keeps its previous value.
     */
    fun setHdBank(bankList: ArrayList<BankModel>) { //set hdBank default
        var index = -1
        // forEachIndexed cannot break, so the index < 0 guard is what keeps the first match.
        bankList.forEachIndexed { i, bankModel ->
            // only the first matching bank is taken
            if (index < 0 && (bankModel.connectType == "DIRECT" || bankModel.bankId.startsWith("HDB"))) {
                index = i
            }
        }
        if (index >= 0) {
            SdkState.selectedBank = bankList[index]
        }
    }
    /**
     * Overwrites the stored recent list with the given list, tagged with the current user, then
     * removes the "transactionRecently" key from the plain prefs file of the same name.
     */
    fun saveRecentContacts(activity: Activity, listTransactionRecently: ArrayList<TransactionRecentlyModel>) {
        try {
            val prefs = getPrefs(activity)
            val recentlyContactsModel = RecentlyContactsModel()
            recentlyContactsModel.phoneNumber = SdkState.getUserIdOrPhone()
            recentlyContactsModel.listTransactionRecently = listTransactionRecently
            val gson = Gson()
            val recentlyJson = gson.toJson(recentlyContactsModel)
            val editor = prefs.edit()
            editor.putString("recentlyPrefName", recentlyJson)
            editor.apply()
            //remove old recently
            try {
                // Encrypted prefs wrap the plain file of that name, and their encrypted key names
                // never equal this plain key, so only the plain entry is removed.
                val oldPrefs = activity.getSharedPreferences("GP", Context.MODE_PRIVATE)
                val editor = oldPrefs.edit()
                editor.remove("transactionRecently")
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //save recently transaction
    fun saveRecentTransaction(
        activity: FragmentActivity,
        contactModel: ContactModel? = null,
        bankRecentlyModel: BankRecentlyModel? = null
    ) {
        // The amount is blanked on the caller's object before the null check, so it is cleared
        // even when nothing is saved.
        bankRecentlyModel?.transactionAmount = ""
        if (contactModel == null && bankRecentlyModel == null) {
            return
        }

        // Moves the target to the front of the user's list. An existing entry counts as the same
        // target by phone for contacts, or by paymentNo plus bankCode for banks. The list is kept
        // at 20 entries at most.
        try {
            val prefs = getPrefs(activity)
            val gson = Gson()
            // For another user's stored list this returns empty, so that user's list is replaced,
            // not merged.
            val listRecently = getRecentTransactions(activity, LocalRepository.All)

            //check contact exist on old list
            var exitIndex = -1
            if (listRecently.isNotEmpty()) {
                listRecently.forEachIndexed { index, model ->
                    if (contactModel != null) {
                        if (model.contactModel?.phoneNumber == contactModel.phoneNumber) {
                            exitIndex = index
                            // This return acts like continue, so the scan runs to the end and the
                            // last match wins.
                            return@forEachIndexed
                        }
                    } else {
                        if (model.bankRecentlyModel?.paymentNo == bankRecentlyModel?.paymentNo && model.bankRecentlyModel?.bankCode == bankRecentlyModel?.bankCode) {
                            exitIndex = index
                            return@forEachIndexed
                        }
                    }
                }
            }

            //remove contact exist
            if (exitIndex >= 0) {
                listRecently.removeAt(exitIndex)
            }

            //insert to top
            val transactionRecentlyModel = TransactionRecentlyModel()
            transactionRecentlyModel.contactModel = contactModel
            transactionRecentlyModel.bankRecentlyModel = bankRecentlyModel
            listRecently.add(0, transactionRecentlyModel)

            //check max size
            if (listRecently.size > 20) {
                listRecently.removeAt(listRecently.size - 1)
            }

            //save to local
            val recentlyContactsModel =
                RecentlyContactsModel() //create new with phone to check when change user login
            recentlyContactsModel.phoneNumber = SdkState.getUserIdOrPhone()
            recentlyContactsModel.listTransactionRecently = listRecently

            val recentlyJson = gson.toJson(recentlyContactsModel)
            val editor = prefs.edit()
            editor.putString("recentlyPrefName", recentlyJson)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //get recently transaction
    fun getRecentTransactions(activity: FragmentActivity, transactionRecentlyEnum: LocalRepository): ArrayList<TransactionRecentlyModel> {
        // Opening prefs happens outside the try, so its exceptions reach the caller, while parse
        // errors are caught and give an empty list. A list owned by another user also gives an
        // empty list.
        val prefs = getPrefs(activity)

        var listTransactionRecently: ArrayList<TransactionRecentlyModel> = arrayListOf()
        try {
            val recentlySharedPrefName =
                prefs.getString("recentlyPrefName", null)
            val gson = Gson()
            if (!recentlySharedPrefName.isNullOrEmpty()) {
                val type = object : TypeToken<RecentlyContactsModel?>() {}.type
                val recentlyContactsLocalModel: RecentlyContactsModel =
                    gson.fromJson(recentlySharedPrefName, type)
                if (recentlyContactsLocalModel.phoneNumber == SdkState.getUserIdOrPhone()) {
                    // TransferWallet keeps entries with a contact, TransferToBank keeps entries
                    // with a bank model, and any other value returns the parsed list itself.
                    when (transactionRecentlyEnum) {
                        LocalRepository.TransferWallet -> {
                            listTransactionRecently =
                                ArrayList(recentlyContactsLocalModel.listTransactionRecently.filter { it.contactModel != null })
                        }

                        LocalRepository.TransferToBank -> {
                            listTransactionRecently = ArrayList(
                                recentlyContactsLocalModel.listTransactionRecently.filter {
                                    it.bankRecentlyModel != null
                                }
                            )
                        }

                        else -> {
                            listTransactionRecently =
                                recentlyContactsLocalModel.listTransactionRecently
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listTransactionRecently
    }
    fun getOldTransactions(activity: Activity): ArrayList<TransactionRecentlyModel> {

        // Reads the plain, unencrypted prefs file, and unlike getRecentTransactions it does no
        // owner check.
        val oldPrefs = activity.getSharedPreferences("GP", Context.MODE_PRIVATE)
        var listTransactionRecently: ArrayList<TransactionRecentlyModel> = arrayListOf()
        try {
            val recentlySharedPrefName =
                oldPrefs.getString("transactionRecently", null)
            val gson = Gson()

            if (!recentlySharedPrefName.isNullOrEmpty()) {
                val type = object : TypeToken<RecentlyContactsModel?>() {}.type

                val recentlyContactsLocalModel: RecentlyContactsModel =
                    gson.fromJson(recentlySharedPrefName, type)
                // Any parse failure is caught and leaves the empty list.
                listTransactionRecently = recentlyContactsLocalModel.listTransactionRecently
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listTransactionRecently
    }

    /**
     * The entry flow's profile reload: an answer with resCode "000" is kept in
     * SdkState.userProfile and posted to liveData; a refused answer or a failure runs onError.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadProfile(activity: Activity, onError: () -> Unit, liveData: MutableLiveData<*>) {
        ServiceLocator.getAccountService().getProfile().enqueue(object : retrofit2.Callback<BaseResponseModel<ProfileModel>> {
            override fun onResponse(call: retrofit2.Call<BaseResponseModel<ProfileModel>>, response: retrofit2.Response<BaseResponseModel<ProfileModel>>) {
                val body = response.body()
                if (body == null || body.resCode != "000" || body.resData == null) return onError()
                SdkState.userProfile.profileModel = body.resData as ProfileModel
                (liveData as MutableLiveData<Any?>).postValue(body.resData)
            }

            override fun onFailure(call: retrofit2.Call<BaseResponseModel<ProfileModel>>, t: Throwable) = onError()
        })
    }

    /** When the password screen last opened the locked-account dialog (PasswordObserver). */
    var lastUpdated: java.util.Date? = null
}
