/*
 * Stands in for the wallet backend (the SDK maker's server, which can't be had): the in-memory
 * state of the stand-in server. Accounts keyed by phone with balances, passcodes, OTPs, linked
 * cards, pending authorisations and every money movement, plus the rules that refuse a wrong
 * passcode, a wrong OTP, an unknown account or too little balance.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WalletStore {
    // resCode values of the envelope; "000" is the code's success value, the others are this server's choice.
    public static final String SUCCESS = "000", NEED_AUTH = "001", NEED_OTP = "002", PASSCODE_WRONG = "003",
            PASSCODE_CREATE = "004", OTP_WRONG = "005", NEW_PASSCODE_DUP = "006", PROCESSING_LINK_BANK = "007",
            PASSCODE_LOCKED = "008", BALANCE_LOW = "009", ACCOUNT_NOT_FOUND = "010", INVALID_REQUEST = "011",
            UNAUTHORIZED = "401", NOT_FOUND = "404";
    public static final int MAX_PASSCODE_TRIES = 5, MAX_OTP_TRIES = 5;
    public static final long START_BALANCE = Long.getLong("wallet.server.startBalance", 10_000_000L);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("HH:mm - dd/MM/yyyy");

    /** A refusal: becomes an envelope with a non-"000" resCode (or the given HTTP status). */
    public static class ApiError extends RuntimeException {
        final String code, errMessage; final int httpStatus; final JsonElement data;
        ApiError(String code, String message, String errMessage) { this(code, message, errMessage, 200, null); }
        ApiError(String code, String message, String errMessage, int httpStatus, JsonElement data) {
            super(message); this.code = code; this.errMessage = errMessage; this.httpStatus = httpStatus; this.data = data;
        }
    }

    /** A non-error answer that still carries a non-"000" code (need auth, need OTP). */
    public static class Reply {
        final String code, message; final JsonElement data;
        Reply(String code, String message, JsonElement data) { this.code = code; this.message = message; this.data = data; }
    }

    public static class Account {
        final String phone, walletId; String name, email = "", passcode, password, kycStatus = "", tenant = "";
        long balance = START_BALANCE, subBalance = 0, points = 100_000;
        int passcodeTries; boolean locked, kyc, tnc, merchant;
        JsonObject kycProfile = new JsonObject(), tncInfo = new JsonObject();
        final Map<String, JsonObject> cards = new LinkedHashMap<>();      // cardId -> SourceResponseModel
        final Map<String, String> biometricTokens = new HashMap<>();      // deviceId -> token
        final Map<String, Boolean> biometricActive = new HashMap<>();
        final List<JsonObject> history = new ArrayList<>(), savedBills = new ArrayList<>(), tickets = new ArrayList<>(),
                recentIbft = new ArrayList<>();
        final JsonArray contacts = new JsonArray();
        String lastOtp;
        Account(String phone, String name) { this.phone = phone; this.name = name; this.walletId = "W" + phone; }
        boolean linkedBank() { return cards.values().stream().anyMatch(c -> "ACTIVE".equals(c.get("status").getAsString())); }
    }

    /** An authorisation waiting for a passcode or an OTP. */
    static class Pending {
        final String authCode = UUID.randomUUID().toString(), kind; final Account account;
        Supplier<Object> action; String otp, transactionId, deviceId; int tries; boolean verified;
        Pending(String kind, Account account) { this.kind = kind; this.account = account; }
    }

    /**
     * One money movement: from (null = outside source) to (null = outside target); payer is the
     * account that pays from outside (a linked card); points pay part of the amount.
     */
    static class Movement {
        Account from, to, payer; long amount, fee, points; boolean fromSub; String serviceCode, title, source = "WALLET", toName = "";
        final JsonArray details = new JsonArray(); Runnable after;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();   // phone -> account
    final Map<String, Account> merchants = new LinkedHashMap<>();  // merchantId -> merchant account
    final Map<String, Pending> pendings = new HashMap<>();         // authCode or transactionId -> pending
    final Map<String, JsonObject> bills = new HashMap<>();         // orderId -> bill looked up
    final Map<String, String> ibftDirectory = new HashMap<>();     // bankCode|accountNo -> holder name
    final Map<String, Boolean> paidOrders = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long sequence = 1000;

    public WalletStore() {
        for (String[] a : Catalog.IBFT_ACCOUNTS) ibftDirectory.put(a[0] + "|" + a[1], a[2]);
    }

    // ----- accounts -----
    public synchronized Account account(String phone) {
        return accounts.computeIfAbsent(phone, p -> new Account(p, "USER " + p));
    }
    Account find(String idOrPhone) {
        if (idOrPhone == null) return null;
        for (Account a : accounts.values()) if (a.phone.equals(idOrPhone) || a.walletId.equals(idOrPhone)) return a;
        return null;
    }
    Account findOrRefuse(String idOrPhone) {
        Account a = find(idOrPhone);
        if (a == null) throw new ApiError(ACCOUNT_NOT_FOUND, "ACCOUNT NOT FOUND", "No wallet account for " + idOrPhone);
        return a;
    }
    public synchronized Account merchant(String merchantId, String name) {
        return merchants.computeIfAbsent(merchantId, id -> { Account m = new Account("M-" + id, name); m.balance = 0; m.merchant = true; return m; });
    }
    public synchronized long balance(String phone) { Account a = accounts.get(phone); return a == null ? -1 : a.balance; }
    public synchronized boolean biometricActive(String phone) { Account a = accounts.get(phone); return a != null && a.biometricActive.containsValue(true); }
    public synchronized String lastOtp(String phone) { Account a = accounts.get(phone); return a == null ? null : a.lastOtp; }
    public synchronized List<JsonObject> history(String phone) { Account a = accounts.get(phone); return a == null ? List.of() : new ArrayList<>(a.history); }
    public synchronized List<JsonObject> tickets(String phone) { Account a = accounts.get(phone); return a == null ? List.of() : new ArrayList<>(a.tickets); }

    String nextId(String prefix) { return prefix + (System.currentTimeMillis() % 100_000_000L) + (++sequence); }

    // ----- passcode and OTP -----
    /**
     * Accepts the passcode in plain or as the app's passcode dialog sends it (HMAC-SHA256 of the digits keyed by the
     * user id, here the phone), either as is or as the client's AES/CBC authValue (key: X-Request-ID without hyphens).
     */
    void checkPasscode(Account a, String value, String requestId) {
        if (a.passcode == null) throw new ApiError(PASSCODE_CREATE, "PASSCODE NOT CREATED", "Create a passcode first");
        if (a.locked) throw new ApiError(PASSCODE_LOCKED, "PASSCODE LOCKED", "Too many wrong passcodes; the account is locked");
        if (value != null && (samePasscode(a, value) || samePasscode(a, decrypt(value, a.phone, requestId)))) { a.passcodeTries = 0; return; }
        a.passcodeTries++;
        if (a.passcodeTries >= MAX_PASSCODE_TRIES) {
            a.locked = true;
            throw new ApiError(PASSCODE_LOCKED, "PASSCODE LOCKED", "Too many wrong passcodes; the account is locked");
        }
        throw new ApiError(PASSCODE_WRONG, "PASSCODE INVALID", "Wrong passcode (" + a.passcodeTries + "/" + MAX_PASSCODE_TRIES + "): " + (MAX_PASSCODE_TRIES - a.passcodeTries) + " attempts left");
    }

    /** A passcode given in either form (digits or the app's hash) against the one kept in either form. */
    static boolean samePasscode(Account a, String v) {
        return v != null && (v.equals(a.passcode) || v.equals(passcodeHash(a.passcode, a.phone)) || a.passcode.equals(passcodeHash(v, a.phone)));
    }

    static String passcodeHash(String passcode, String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(userId.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(passcode.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The IV is the user id or phone repeated to 16 characters. */
    static String decrypt(String value, String userIdOrPhone, String requestId) {
        if (requestId == null || userIdOrPhone == null || userIdOrPhone.isEmpty()) return null;
        try {
            String key = requestId.replace("-", ""), iv = userIdOrPhone.repeat(16 / userIdOrPhone.length() + 1).substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    String newOtp(Account a) {
        a.lastOtp = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[wallet-server] OTP for " + a.phone + ": " + a.lastOtp);
        return a.lastOtp;
    }

    void checkOtp(Pending p, String otp) {
        if (p.otp != null && p.otp.equals(otp)) return;
        if (++p.tries >= MAX_OTP_TRIES) { pendings.remove(p.authCode); if (p.transactionId != null) pendings.remove(p.transactionId); }
        throw new ApiError(OTP_WRONG, "OTP INVALID", "Wrong OTP (" + p.tries + "/" + MAX_OTP_TRIES + ")");
    }

    Pending pending(String kind, Account a) { Pending p = new Pending(kind, a); pendings.put(p.authCode, p); return p; }

    Pending pendingOf(Account a, String key) {
        Pending p = key == null ? null : pendings.get(key);
        if (p == null || p.account != a) throw new ApiError(INVALID_REQUEST, "AUTH CODE INVALID", "Unknown or expired authCode/transactionId");
        return p;
    }

    /**
     * Runs the action once the request is authorised: a passcode in authValue, an activated
     * biometric, or else a NEED AUTH reply whose authCode /auth/api/v2/verify completes.
     */
    Object authorize(Account a, JsonObject body, String requestId, Supplier<Object> action) {
        if (a.passcode == null) throw new ApiError(PASSCODE_CREATE, "PASSCODE NOT CREATED", "Create a passcode first");
        if (a.locked) throw new ApiError(PASSCODE_LOCKED, "PASSCODE LOCKED", "The account is locked");
        String mode = Json.str(body, "authMode"), value = Json.str(body, "authValue");
        if ("BIOMETRIC".equals(mode) && a.biometricActive.containsValue(true)) return action.get();
        if (!value.isEmpty() && !"BIOMETRIC".equals(mode)) { checkPasscode(a, value, requestId); return action.get(); }
        Pending p = pending("PAY", a);
        p.action = action;
        return new Reply(NEED_AUTH, "NEED AUTH", Json.obj("authCode", p.authCode, "authMode", "PASSCODE", "isNeedOtp", false));
    }

    /** A payment from a linked card: the bank asks for an OTP; confirm_otp_bank completes it. */
    Reply bankOtp(Account a, Supplier<Object> action, String bankId) {
        Pending p = pending("BANK_OTP", a);
        p.action = action; p.otp = newOtp(a); p.transactionId = nextId("BT");
        pendings.put(p.transactionId, p);
        return new Reply(NEED_OTP, "NEED AUTH OTP", Json.obj("transactionId", p.transactionId, "rrn", nextId("R"),
                "authCode", p.authCode, "bankId", bankId, "isNeedOtp", true));
    }

    Object confirmBankOtp(Account a, String transactionId, String otp) {
        Pending p = pendingOf(a, transactionId);
        checkOtp(p, otp);
        pendings.remove(p.authCode); pendings.remove(p.transactionId);
        return p.action.get();
    }

    // ----- money -----
    void checkFunds(Movement m) {
        if (m.amount <= 0) throw new ApiError(INVALID_REQUEST, "AMOUNT INVALID", "The amount must be above 0");
        if (m.from == null) return;
        if (m.points > m.from.points) throw new ApiError(BALANCE_LOW, "POINT NOT ENOUGH", "Points " + m.from.points + " are below " + m.points);
        long available = m.fromSub ? m.from.subBalance : m.from.balance, due = m.amount - Math.min(m.points, m.amount) + m.fee;
        if (available < due) throw new ApiError(BALANCE_LOW, "BALANCE NOT ENOUGH", "Balance " + available + " is below " + due);
    }

    JsonObject execute(Movement m) {
        checkFunds(m);
        String trace = nextId("FT"), date = LocalDateTime.now().format(DATE);
        if (m.from != null) {
            long points = Math.min(m.points, m.amount), due = m.amount - points + m.fee;
            m.from.points -= points;
            if (m.fromSub) m.from.subBalance -= due; else m.from.balance -= due;
        }
        Account payer = m.from != null ? m.from : m.payer;
        if (payer != null) payer.history.add(0, record(trace, m, payer, "-" + m.amount, date, m.title));
        if (m.to != null) {
            m.to.balance += m.amount;
            m.to.history.add(0, record(trace, m, m.to, String.valueOf(m.amount), date,
                    "Received from " + (m.from == null ? m.source : m.from.name)));
        }
        if (m.after != null) m.after.run();
        return Json.obj("traceNumber", trace, "transactionId", trace, "rrn", "", "authCode", "", "authMode", "",
                "isFastPay", false, "isNeedOtp", false, "amount", m.amount, "fee", m.fee);
    }

    JsonObject record(String trace, Movement m, Account owner, String amount, String date, String title) {
        boolean paying = owner != m.to;
        JsonArray details = m.details.deepCopy();
        details.add(Json.obj("name", "counterparty", "type", "TEXT", "value", paying ? m.toName : m.from == null ? m.source : m.from.phone, "order", "0"));
        return Json.obj("traceId", trace, "serviceCode", m.serviceCode, "fee", String.valueOf(paying ? m.fee : 0),
                "amt", amount, "date", date, "errMessage", "", "resCode", SUCCESS, "title", title,
                "source", paying ? m.source : "WALLET", "lastBalance", String.valueOf(owner.balance),
                "status", "SUCCESS", "originalId", "", "detail", details);
    }

    JsonObject card(Account a, String bankId, String cardNumber, String cardName, String channelId, String status) {
        String id = nextId("C");
        JsonObject c = Json.obj("id", id, "channelId", channelId, "active", "ACTIVE".equals(status), "cardNumber", cardNumber,
                "cardName", cardName, "bankId", bankId, "bankToken", "TK" + id, "cardType", "DOMESTIC",
                "createdAt", LocalDateTime.now().format(DATE), "status", status, "enable", "1", "message", "",
                "bankShortName", bankId);
        a.cards.put(id, c);
        return c;
    }

    JsonObject activeCard(Account a, String tokenOrId, String cardNumber, String bankId) {
        for (JsonObject c : a.cards.values()) {
            boolean match = c.get("id").getAsString().equals(tokenOrId) || c.get("bankToken").getAsString().equals(tokenOrId)
                    || (!cardNumber.isEmpty() && c.get("cardNumber").getAsString().equals(cardNumber) && (bankId.isEmpty() || c.get("bankId").getAsString().equals(bankId)));
            if (match && "ACTIVE".equals(c.get("status").getAsString())) return c;
        }
        throw new ApiError(ACCOUNT_NOT_FOUND, "CARD NOT LINKED", "No linked card matches the request");
    }
}
