/*
 * A request through ServiceLocator's client reaches the stand-in wallet server with the session's
 * Bearer token, phone and tenant from SdkState, and its answer comes back parsed into the models.
 */
package app.http.logging

import app.cache.SdkState
import api.BiometricApi
import api.QrApi
import api.SupportTicketApi
import api.TransactionHistoryApi
import api.WithdrawApi
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import testing.WalletSession
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.RequestChangePasscode
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricRequestModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel

/**
 * A WalletSession is opened before each test and closed after it, which gives each test the
 * session's phone and server.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceLocatorServerTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        session = WalletSession("0901000001")
    }

    @After
    fun stop() {
        session.close()
    }

    @Test
    fun profileAndBalanceComeBackParsed() {
        // The profile's userId and tenantId come back as the session's phone and tenant, which
        // shows those values travel with the request.
        val profile = ServiceLocator.getAccountService().getProfile().execute().body()!!
        assertTrue(profile.isSuccess)
        assertEquals("0901000001", profile.resData!!.userId)
        assertEquals("BELLANO", profile.resData!!.tenantId)
        val balance = ServiceLocator.getAccountService().getBalance().execute().body()!!
        // "000" is the success code that every step below also expects.
        assertEquals("000", balance.resCode)
        assertEquals(10_000_000, balance.resData!!.balance)
    }

    @Test
    fun withoutAToken401MarksTheSessionExpired() {
        // With no token and the flag cleared, the server answers 401, and the client then sets
        // SdkState.initialized to true.
        SdkState.cachedUserAgent = ""
        SdkState.initialized = false
        val response = ServiceLocator.getAccountService().getBalance().execute()
        assertEquals(401, response.code())
        assertTrue(SdkState.initialized)
        // The flag is cleared again so later tests do not start with it set.
        SdkState.initialized = false
    }

    /** One named call, run in order, whose parsed resData must pass the check. */
    private fun <T> step(name: String, call: () -> Call<BaseResponseModel<T>>, check: (T) -> Boolean) =
        name to { call().execute().body()!!.let { "${it.resCode} ${it.errMessage}" to (it.resData?.let(check) ?: false) } }

    @Test
    fun everyApiInterfaceReachesTheServerAndParses() {
        // One card number serves the link, top-up and withdraw steps.
        val card = "9704000000000018"
        val locator = ServiceLocator
        // Each step is a name paired with a lambda, and the loop runs them in list order. Earlier
        // steps shape later checks: the passcode exists before requestPasscodeAuth, the ticket
        // exists before the ticket list, and the top-up and withdraw happen before the history.
        val steps = listOf(
            step("AccountApi.getConfig", { locator.getAccountService().getConfig() }) { it.mainScreen.isNotEmpty() && it.features != null },
            step("BillApi.getBillProviders", { locator.billService.getBillProviders("BILL_ELECTRIC") }) { it.single().providerId == "EVN" },
            step("PassCodeApi.createPassCode", { locator.passCodeService.createPassCode(PassCodeRequestModel("123456", "BELLANO")) }) { true },
            step("PassCodeApi.requestPasscodeAuth", { locator.passCodeService.requestPasscodeAuth(RequestChangePasscode()) }) { it.authCode.isNotEmpty() },
            step("BiometricApi.registerBiometric", { locator.create(BiometricApi::class.java).registerBiometric(BiometricRequestModel("device-1", "")) }) { it.authCode.isNotEmpty() },
            step("CardManagerApi.getBankInfo", { locator.getLinkBankService().getBankInfo("0", "20") }) { it.bankList.isNotEmpty() },
            step("CardManagerApi.linkMerchantHosted", {
                locator.getLinkBankService().linkMerchantHosted(LinkMerchantHostedRequestModel("1", card, "01/25", "NGUYEN VAN AN", "VCB", DetailsRequestLinkBank("VCB")))
            }) { it.bankId == "VCB" },
            step("KycApi.submitPartnerKycResult", { locator.getKycService().submitPartnerKycResult(JsonObject().apply { addProperty("fullName", "NGUYEN VAN AN") }) }) {
                it.status == "KYC_OK" && it.kycUpdateProfileModel != null
            },
            step("PaymentApi.fetchStatus", { locator.getPaymentService().fetchStatus() }) { it.merchantId == "BELLANO" },
            step("QrApi.getMyQrInfo", { locator.create(QrApi::class.java).getMyQrInfo() }) { it.qrInfo.endsWith("0901000001") },
            step("SupportTicketApi.createTicket", { locator.create(SupportTicketApi::class.java).createTicket(CreateTicketRequestModel("Transaction", "Not received")) }) { true },
            step("SupportTicketApi.listSupportTickets", { locator.create(SupportTicketApi::class.java).listSupportTickets("0", "10") }) {
                // Only the ticket created one step earlier exists, so the list holds exactly that
                // one.
                it.supportTicketList.single().topic == "Transaction"
            },
            step("TransferApi.getTemplateConfig", { locator.getTransactionService().getTemplateConfig() }) { it.template.ibft.pageInfo.getBankSupport },
            step("WalletTopupApi.requestNapasLoadCash", { locator.topupService.requestNapasLoadCash(TopupNapasRequestModel(cardNumber = card, amount = 100_000)) }) {
                it.traceNumber.isNotEmpty()
            },
            step("WithdrawApi.withdraw", { locator.create(WithdrawApi::class.java).withdraw(WalletRequestModel(amount = 50_000, cardNumber = card, authValue = "123456")) }) {
                it.traceNumber.isNotEmpty()
            },
            step("TransactionHistoryApi.getTransactionHistory", { locator.create(TransactionHistoryApi::class.java).getTransactionHistory(0, 20, "", "", "ALL", "") }) {
                // The withdraw came after the top-up, so newest first gives CASHOUT and then
                // CASHIN.
                it.transactionHistoryList.map { t -> t.serviceCode } == listOf("CASHOUT", "CASHIN")
            },
        )
        // It stops at the first step that fails, and the step's name and code appear in the
        // message.
        for ((name, run) in steps) {
            val (code, parsed) = run()
            // The code string is resCode, a space, then errMessage, so the trailing space accepts
            // only a resCode of exactly "000"; "0001 …" fails.
            assertTrue("$name answered $code", code.startsWith("000 "))
            // parsed is false when resData is null or the step's check rejects it.
            assertTrue("$name parsed no expected field", parsed)
        }
        // The prefixes before '.' name 13 different interfaces, so every listed interface has at
        // least one step; a second step on the same interface leaves the count unchanged.
        assertEquals(13, steps.map { it.first.substringBefore('.') }.toSet().size)
    }
}
