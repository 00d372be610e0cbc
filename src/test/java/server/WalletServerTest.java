/*
 * Tests the wallet backend stand-in (stubs/server) over HTTP: money moves between the accounts it
 * holds and is recorded, and a wrong passcode, too little balance or an unknown account is refused.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WalletServerTest {
    /**
     * Account ids; every request names its caller by phone, both in the X-Phone header and in the
     * bearer token's suffix.
     */
    private static final String ALICE = "0901000001", BOB = "0901000002";
    private final HttpClient client = HttpClient.newHttpClient();
    private WalletServer server;

    @Before
    public void start() throws Exception {
        // baseUrl() supplies the address the server listens on, so no request hard-codes a port.
        server = new WalletServer(0).start();
        // Alice gets passcode 123456 before each test, which later requests authenticate with;
        // Bob's only setup request is one balance read.
        assertEquals("000", call(ALICE, "POST", "/account/api/v1.0/passcode/create", "{\"passcode\":\"123456\"}").get("resCode").getAsString());
        call(BOB, "GET", "/account/api/v1.0/balance", null);
    }

    @After
    public void stop() { server.stop(); }

    /**
     * Sends one request as the given phone with JSON content and returns the reply body parsed as
     * a JSON object; a null body sends no body at all.
     */
    private JsonObject call(String phone, String method, String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Authorization", "Bearer token-" + phone).header("X-Phone", phone).header("X-Tenant", "BELLANO")
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return JsonParser.parseString(client.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /**
     * With a null passcode the auth fields are left out, and the server then answers 001 with an
     * authCode that must be verified separately.
     */
    private String transfer(String to, long amount, String passcode) {
        return "{\"amount\":" + amount + ",\"toUserId\":\"" + to + "\",\"content\":\"lunch\""
                + (passcode == null ? "" : ",\"authMode\":\"PASSCODE\",\"authValue\":\"" + passcode + "\"") + "}";
    }

    @Test
    public void transferMovesMoneyAndIsRecordedOnBothSides() throws Exception {
        long start = WalletStore.START_BALANCE;
        JsonObject needAuth = call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, 150_000, null));
        // 001 holds the transfer until authentication; no money has moved yet.
        assertEquals("001", needAuth.get("resCode").getAsString());
        assertEquals(start, server.store.balance(ALICE));

        String authCode = needAuth.getAsJsonObject("resData").get("authCode").getAsString();
        // Verifying that authCode with Alice's passcode completes the transfer and yields its
        // traceNumber.
        JsonObject done = call(ALICE, "POST", "/auth/api/v2/verify", "{\"authCode\":\"" + authCode + "\",\"authValue\":\"123456\"}");
        assertEquals("000", done.get("resCode").getAsString());
        String trace = done.getAsJsonObject("resData").get("traceNumber").getAsString();

        assertEquals(start - 150_000, call(ALICE, "GET", "/account/api/v1.0/balance", null).getAsJsonObject("resData").get("balance").getAsLong());
        assertEquals(start + 150_000, call(BOB, "GET", "/account/api/v1.0/balance", null).getAsJsonObject("resData").get("balance").getAsLong());
        // One TRANSFER_MONEY record is expected for Alice, and its traceId must be the traceNumber
        // from the verify step.
        JsonObject aliceHistory = call(ALICE, "GET", "/report/api/v1/trans_history?page=0&size=10&serviceCode=TRANSFER_MONEY", null).getAsJsonObject("resData");
        assertEquals(1, aliceHistory.get("totalElements").getAsInt());
        assertEquals(trace, aliceHistory.getAsJsonArray("detail").get(0).getAsJsonObject().get("traceId").getAsString());
        // Bob looks up the same trace, so the transfer is recorded on the receiving side too; amt
        // comes back as a string.
        JsonObject bobRecord = call(BOB, "GET", "/report/api/v1/trans_history_detail?traceId=" + trace, null);
        assertEquals("000", bobRecord.get("resCode").getAsString());
        assertEquals("150000", bobRecord.getAsJsonObject("resData").get("amt").getAsString());
    }

    @Test
    public void wrongPasscodeIsRefusedAndLocksAfterFiveUntilResetByOtp() throws Exception {
        // Tries 1 through MAX_PASSCODE_TRIES minus one each get 003; with five allowed tries, that
        // is four refusals.
        for (int i = 1; i < WalletStore.MAX_PASSCODE_TRIES; i++) {
            JsonObject r = call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, 1_000, "000000"));
            assertEquals("003", r.get("resCode").getAsString());
            assertEquals("PASSCODE INVALID", r.get("resMessage").getAsString());
        }
        // The last allowed wrong try answers 008, and afterwards even the right passcode gets 008,
        // so the lock holds whatever passcode is given.
        assertEquals("008", call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, 1_000, "000000")).get("resCode").getAsString());
        assertEquals("008", call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, 1_000, "123456")).get("resCode").getAsString());
        assertEquals(WalletStore.START_BALANCE, server.store.balance(ALICE));

        // A wrong OTP gets 005 without using up the authCode, since the same authCode then passes
        // with the OTP the store last issued to Alice.
        String authCode = call(ALICE, "POST", "/auth/api/v1/reqAuth", "{\"authMode\":\"OTP\"}").getAsJsonObject("resData").get("authCode").getAsString();
        assertEquals("005", call(ALICE, "POST", "/auth/api/v2/verify", "{\"authCode\":\"" + authCode + "\",\"authValue\":\"x\"}").get("resCode").getAsString());
        String otp = server.store.lastOtp(ALICE);
        assertEquals("000", call(ALICE, "POST", "/auth/api/v2/verify", "{\"authCode\":\"" + authCode + "\",\"authValue\":\"" + otp + "\"}").get("resCode").getAsString());
        // The verified authCode allows setting a new passcode, which also lifts the lock: the next
        // transfer with it succeeds at once and debits 1,000.
        assertEquals("000", call(ALICE, "POST", "/account/api/v1.1/passcode/confirm_forgot", "{\"authCode\":\"" + authCode + "\",\"newPasscode\":\"654321\"}").get("resCode").getAsString());
        assertEquals("000", call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, 1_000, "654321")).get("resCode").getAsString());
        assertEquals(WalletStore.START_BALANCE - 1_000, server.store.balance(ALICE));
    }

    @Test
    public void lowBalanceUnknownAccountAndMissingTokenAreRefused() throws Exception {
        // One more than the whole starting balance is refused with 009.
        JsonObject low = call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer(BOB, WalletStore.START_BALANCE + 1, "123456"));
        assertEquals("009", low.get("resCode").getAsString());
        JsonObject unknown = call(ALICE, "POST", "/transaction/api/v2.0/transfer", transfer("0999999999", 1_000, "123456"));
        assertEquals("010", unknown.get("resCode").getAsString());
        // The profile search answers 010 for the same unknown number as the transfer did.
        assertEquals("010", call(ALICE, "GET", "/account/api/v1.0/profile/search?phone=0999999999", null).get("resCode").getAsString());
        assertEquals(WalletStore.START_BALANCE, server.store.balance(ALICE));
        assertEquals(WalletStore.START_BALANCE, server.store.balance(BOB));
        // None of the refused transfers moved money or left a history entry.
        assertTrue(server.store.history(ALICE).isEmpty());

        // Built by hand without an Authorization header, and its raw status is read instead of
        // parsing the body as call does.
        HttpResponse<String> noToken = client.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/account/api/v1.2/profile"))
                .header("X-Phone", ALICE).GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(401, noToken.statusCode());
    }
}
