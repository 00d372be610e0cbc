/*
 * Stands in for the wallet backend (the SDK maker's server, which can't be had): a small HTTP
 * server on 127.0.0.1 serving every endpoint that api/*.java declares, plus the partner face/KYC
 * endpoints, with the code's JSON envelope {resCode, resMessage, errMessage, resData} ("000" =
 * success). Port: system property wallet.server.port (default 8089; 0 = any free port, see getPort()).
 * Start alone (after mvn -B -o -q compile):
 *   java -Dwallet.server.port=8089 -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar server.WalletServer
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import server.WalletStore.Account;
import server.WalletStore.ApiError;
import server.WalletStore.Movement;
import server.WalletStore.Pending;
import server.WalletStore.Reply;

import static server.WalletStore.*;

public class WalletServer {
    /** One request as the handlers see it. */
    static class Req {
        String method, path, bodyText, requestId, tenant, phone;
        byte[] raw = new byte[0];
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Account account;
        JsonObject json() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String q(String name) { return query.getOrDefault(name, ""); }
    }

    interface Handler { Object handle(Req r); }

    public final WalletStore store = new WalletStore();
    final TrueIdService trueId = new TrueIdService();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Card links through a bank's page, by trace number: the result the app polls, and whose it is. */
    private final Map<String, JsonObject> napasLinks = new HashMap<>();
    private final Map<String, Account> napasOwners = new HashMap<>();
    private final HttpServer http;

    public WalletServer(int port) throws IOException {
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/napas/", this::bankPage);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public WalletServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int getPort() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort(); }
    /** Number of method+path routes served. */
    public int endpointCount() { return routes.size(); }

    public static void main(String[] args) throws IOException {
        WalletServer server = new WalletServer(Integer.getInteger("wallet.server.port", 8089)).start();
        System.out.println("[wallet-server] " + server.endpointCount() + " endpoints on " + server.baseUrl());
    }

    // ----- HTTP plumbing -----
    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        r.raw = ex.getRequestBody().readAllBytes();
        r.bodyText = new String(r.raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart") && !r.bodyText.isBlank()) {
            try { r.body = JsonParser.parseString(r.bodyText); } catch (RuntimeException ignored) { }
        }
        r.requestId = ex.getRequestHeaders().getFirst("X-Request-ID");
        r.tenant = String.valueOf(ex.getRequestHeaders().getFirst("X-Tenant")).replace("null", "");
        r.phone = ex.getRequestHeaders().getFirst("X-Phone");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (TrueIdService.serves(r.path) || r.path.startsWith("/face-authen/")) { // the eKYC and face vendors' services: their own plain JSON, their own tokens
            Object[] answer;
            if (TrueIdService.serves(r.path)) answer = trueId.answer(r.path, auth, r.json());
            else synchronized (store) { answer = faceAuthen(r, auth); }
            System.out.println("[wallet-server] " + r.method + " " + r.path + " -> " + answer[1]);
            byte[] out = answer[1].toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders((Integer) answer[0], out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
            return;
        }
        int status = 200;
        JsonObject envelope;
        try {
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank() || auth.substring(7).equals("null"))
                throw new ApiError(UNAUTHORIZED, "UNAUTHORIZED", "Missing bearer token", 401, null);
            Handler h = route(r);
            Object result;
            synchronized (store) { result = h.handle(r); }
            envelope = result instanceof Reply reply ? envelope(reply.code, reply.message, "", reply.data)
                    : envelope(SUCCESS, "SUCCESS", "", result instanceof JsonElement e ? e : Json.GSON.toJsonTree(result));
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope = envelope(e.code, e.getMessage(), e.errMessage, e.data);
        } catch (RuntimeException e) {
            envelope = envelope(INVALID_REQUEST, "INVALID REQUEST", String.valueOf(e), null);
        }
        // The face signature endpoint's caller reads "signature" at the top level.
        if (envelope.get("resData").isJsonObject() && r.path.startsWith("/partner-face/"))
            for (Map.Entry<String, JsonElement> en : envelope.get("resData").getAsJsonObject().entrySet()) envelope.add(en.getKey(), en.getValue());
        System.out.println("[wallet-server] " + r.method + " " + r.path + " -> " + envelope.get("resCode").getAsString());
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static JsonObject envelope(String code, String message, String err, JsonElement data) {
        JsonObject o = Json.obj("resCode", code, "resMessage", message, "errMessage", err);
        o.add("resData", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private Handler route(Req r) {
        Handler h = routes.get(r.method + " " + r.path);
        if (h != null) return h;
        String request = r.method + " " + r.path;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            int brace = e.getKey().indexOf('{');
            if (brace < 0 || !request.startsWith(e.getKey().substring(0, brace))) continue;
            String value = request.substring(brace);
            if (value.isEmpty() || value.contains("/")) continue;
            r.query.put(e.getKey().substring(brace + 1, e.getKey().length() - 1), value);
            return e.getValue();
        }
        throw new ApiError(NOT_FOUND, "NOT FOUND", "No endpoint " + r.method + " " + r.path, 404, null);
    }

    private void on(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    /** The caller's account, created with a starting balance on the first sight of its X-Phone. */
    private Account me(Req r) {
        if (r.account != null) return r.account;
        if (r.phone == null || r.phone.isBlank()) throw new ApiError(INVALID_REQUEST, "MISSING X-Phone", "The X-Phone header is required", 400, null);
        r.account = store.account(r.phone);
        if (r.account.tenant.isEmpty()) r.account.tenant = r.tenant;
        return r.account;
    }

    // ----- endpoints -----
    private void registerRoutes() {
        // AccountApi
        on("PUT", "/account/api/v1.0/profile/update_tnc", r -> { Account a = me(r); a.tnc = true; a.tncInfo = r.json(); return profile(a); });
        on("GET", "/account/api/v1.0/balance", r -> Json.obj("balance", me(r).balance));
        on("GET", "/account/api/v1.2/profile", r -> profile(me(r)));
        on("GET", "/api/v1/config", r -> Catalog.config(r.tenant));
        on("POST", "/api/v1/mark/app_info", r -> { me(r).tncInfo.add("appInfo", r.json()); return true; });
        on("GET", "/account/api/v1.1/sub_balance", r -> Json.obj("balance", me(r).subBalance));
        on("PUT", "/account/api/v1.0/update_email", r -> {
            String email = Json.str(r.json(), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(INVALID_REQUEST, "EMAIL INVALID", "Not an email address: " + email);
            me(r).email = email;
            return profile(me(r));
        });

        // BillApi
        on("GET", "/billing/api/v1.0/bill/user", r -> Json.arr(me(r).savedBills));
        on("DELETE", "/billing/api/v1.0/bill/user", r -> {
            if (!me(r).savedBills.removeIf(b -> Json.str(b, "orderId").equals(r.q("orderId"))))
                throw new ApiError(ACCOUNT_NOT_FOUND, "BILL NOT FOUND", "No saved bill " + r.q("orderId"));
            return new JsonObject();
        });
        on("GET", "/topup/api/v1.0/topup/provider", r -> Catalog.topupProviders(r.q("service")));
        on("GET", "/billing/api/v1.0/bill/provider", r -> Catalog.billProviders(r.q("service")));
        on("POST", "/billing/api/v1.0/bill/get", this::billInquiry);
        for (String v : new String[]{"v1.0", "v2.0"}) {
            on("POST", "/transaction/api/" + v + "/bill/pay", this::payBill);
            on("POST", "/transaction/api/" + v + "/bill/pay_confirm_otp_bank", this::confirmOtp);
            on("POST", "/transaction/api/" + v + "/topup/pay", this::payTopup);
            on("POST", "/transaction/api/" + v + "/topup/pay_confirm_otp_bank", this::confirmOtp);
        }

        // BiometricApi
        on("POST", "/account/api/v1.0/biometric/register/auth", r -> {
            Account a = me(r);
            if (a.passcode == null) throw new ApiError(PASSCODE_CREATE, "PASSCODE NOT CREATED", "Create a passcode first");
            Pending p = store.pending("BIOMETRIC", a);
            p.deviceId = Json.str(r.json(), "deviceId");
            return Json.obj("authCode", p.authCode);
        });
        on("POST", "/account/api/v1.0/biometric/activate/auth", r -> {
            Account a = me(r); String device = Json.str(r.json(), "deviceId");
            if (!a.biometricTokens.containsKey(device)) throw new ApiError(ACCOUNT_NOT_FOUND, "BIOMETRIC NOT REGISTERED", "No biometric for device " + device);
            a.biometricActive.put(device, true);
            return new JsonObject();
        });
        on("POST", "/account/api/v1.0/biometric/unregister/auth", r -> {
            Account a = me(r); String device = Json.str(r.json(), "deviceId");
            if (a.biometricTokens.remove(device) == null) throw new ApiError(ACCOUNT_NOT_FOUND, "BIOMETRIC NOT REGISTERED", "No biometric for device " + device);
            a.biometricActive.remove(device);
            return new JsonObject();
        });

        // CardManagerApi
        on("POST", "/transaction/api/v2.0/napas/requestLinkCard", r -> linkNapas(me(r), r.json()));
        on("POST", "/transaction/api/v1.0/napas/requestLinkCard", r -> linkNapas(me(r), merged(r.json(), "details")));
        on("GET", "/bank/api/v3/profile/bank-info", r -> page(Catalog.banks(), r, "bankList", "size"));
        on("GET", "/bank/api/v1/ibft/bank-info", r -> page(Catalog.banks(), r, "bankList", "size"));
        on("GET", "/bank/api/v1/profile/bank-card", r -> {
            JsonObject c = me(r).cards.get(r.q("cardId"));
            if (c == null) throw new ApiError(ACCOUNT_NOT_FOUND, "CARD NOT FOUND", "No card " + r.q("cardId"));
            return c;
        });
        on("GET", "/bank/api/v1/profile/bank-cards", r -> page(Json.arr(me(r).cards.values()), r, "cardList", "size"));
        on("POST", "/bank/api/v1/already-linked", r -> {
            JsonObject b = r.json();
            for (JsonObject c : me(r).cards.values())
                if (Json.str(c, "cardNumber").equals(Json.str(b, "cardNumber")) && Json.str(c, "bankId").equals(Json.str(b, "bankId")))
                    throw new ApiError(INVALID_REQUEST, "CARD ALREADY LINKED", "The card is already linked");
            return new JsonObject();
        });
        on("POST", "/bank/api/v2/link-bank", this::linkBank);
        on("POST", "/bank/api/v1/link-bank/verify", r -> {
            Account a = me(r); JsonObject b = r.json();
            JsonObject c = a.cards.get(Json.str(b, "cardId"));
            if (c == null || !"PENDING".equals(Json.str(c, "status"))) throw new ApiError(ACCOUNT_NOT_FOUND, "CARD NOT FOUND", "No card waiting for an OTP");
            store.checkOtp(store.pendingOf(a, "LINK:" + Json.str(c, "id")), Json.str(b, "otp"));
            store.pendings.remove("LINK:" + Json.str(c, "id"));
            c.addProperty("status", "ACTIVE"); c.addProperty("active", true);
            store.ibftDirectory.put(Json.str(c, "bankId") + "|" + Json.str(c, "cardNumber"), Json.str(c, "cardName"));
            return Json.obj("cardId", Json.str(c, "id"));
        });
        on("POST", "/bank/api/v1/unlink-bank", r -> {
            if (me(r).cards.remove(Json.str(r.json(), "cardId")) == null) throw new ApiError(ACCOUNT_NOT_FOUND, "CARD NOT FOUND", "No card " + Json.str(r.json(), "cardId"));
            return new JsonObject();
        });

        // KycApi and the partner face/KYC endpoints
        on("POST", "/kyc/api/v2/take_id", r -> {
            if (r.bodyText.isEmpty()) throw new ApiError(INVALID_REQUEST, "ID IMAGES MISSING", "The ID images are required");
            // The document's photos: its front, and its back unless it is a passport (one page).
            boolean passport = r.bodyText.matches("(?s).*name=\"idType\".*?\r\n\r\nPP\r\n.*");
            if (!r.bodyText.contains("name=\"front\"") || !passport && !r.bodyText.contains("name=\"back\""))
                throw new ApiError(INVALID_REQUEST, "ID IMAGES MISSING", "The document's front and back are required");
            me(r).kycStatus = "PROCESSING";
            me(r).kycProfile = documentProfile(part(r, "front"), passport);
            return Json.obj("transactionId", store.nextId("KYC"));
        });
        on("POST", "/kyc/api/v2/take_selfie", r -> {
            if (r.bodyText.isEmpty()) throw new ApiError(INVALID_REQUEST, "SELFIE MISSING", "The selfie is required");
            // The documents' profile is then ready for the user to confirm (the status poll gives it).
            me(r).kycStatus = "UPD_KYC_PROFILE";
            return Json.obj("status", "TAKE_SELFIE_OK");
        });
        on("POST", "/kyc/api/v3/take_visa", r -> { me(r).kycStatus = "REVIEW"; return kycStatus(me(r)); });
        on("POST", "/kyc/api/v2/update_profile", r -> {
            Account a = me(r);
            if (a.kyc || !"PP".equals(Json.str(a.kycProfile, "idType"))) return kycDone(a, r.json());
            // A passport needs its further pages: the confirmed profile is kept and the partner photos come next.
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) a.kycProfile.add(e.getKey(), e.getValue());
            a.kycStatus = "NXT_TAKE_VISA";
            return kycStatus(a);
        });
        on("GET", "/kyc/api/v1/status", r -> kycStatus(me(r)));
        on("POST", "/partner-kyc/api/v1/true/result", r -> {
            JsonObject done = kycDone(me(r), r.json());
            // The TrueID result (its "data") carries the selfie: the face the user's face authentications are compared with.
            try { String selfie = Json.str(JsonParser.parseString(Json.str(r.json(), "data")).getAsJsonObject(), "rawImage.selfie"); if (face(selfie) != null) faces.put(me(r), selfie); } catch (RuntimeException ignored) { }
            return done;
        });
        on("POST", "/partner-face/api/v1/true/sign", r -> {
            JsonObject b = r.json();
            return Json.obj("requestId", Json.str(b, "requestId"), "signature",
                    sha256(Json.str(b, "requestId") + "|" + Json.str(b, "idNumber") + "|" + Json.str(b, "fullname") + "|" + Json.str(b, "imageMd5")));
        });

        // PassCodeApi
        on("POST", "/auth/api/v1/reqAuth", r -> {
            Account a = me(r);
            if ("OTP".equals(Json.str(r.json(), "authMode"))) {
                Pending p = store.pending("OTP", a);
                p.otp = store.newOtp(a);
                return Json.obj("authCode", p.authCode, "authMode", "OTP", "isNeedOtp", true);
            }
            if (a.passcode == null) throw new ApiError(PASSCODE_CREATE, "PASSCODE NOT CREATED", "Create a passcode first");
            return Json.obj("authCode", store.pending("PASSCODE", a).authCode, "authMode", "PASSCODE");
        });
        on("POST", "/account/api/v1.0/passcode/create", r -> {
            Account a = me(r);
            if (a.passcode != null) throw new ApiError(INVALID_REQUEST, "PASSCODE EXISTS", "A passcode is already set");
            a.passcode = newPasscode(r, Json.str(r.json(), "passcode"));
            return new JsonObject();
        });
        on("POST", "/account/api/v1.1/passcode/change", r -> setPasscode(r, "PASSCODE"));
        on("POST", "/account/api/v1.1/passcode/confirm_forgot", r -> setPasscode(r, "OTP"));
        on("POST", "/auth/api/v2/verify", this::verify);
        on("POST", "/account/api/v1.1/password/change", r -> {
            Account a = me(r); JsonObject b = r.json();
            verified(a, Json.str(b, "authCode"), "PASSCODE");
            if (Json.str(b, "newPassword").length() < 6) throw new ApiError(INVALID_REQUEST, "PASSWORD INVALID", "The password needs 6 characters or more");
            a.password = Json.str(b, "newPassword");
            return new JsonObject();
        });

        // PaymentApi
        on("GET", "/account/api/v1.0/merchant/validate", r -> {
            Account m = store.merchant(r.tenant.isEmpty() ? "DEFAULT" : r.tenant, "Merchant " + r.tenant);
            return Json.obj("expireTime", 300, "merchantId", r.tenant.isEmpty() ? "DEFAULT" : r.tenant, "merchantName", m.name, "tenantId", r.tenant);
        });
        on("POST", "/account/api/v1.0/galaxyjoy/exchange", r -> {
            Account a = me(r); long amount = Json.num(r.json(), "amount");
            long max = Math.min(a.points, amount);
            return Json.obj("maxPoint", max, "availablePoint", a.points, "signedToken", sha256(a.phone + "|" + max + "|" + store.nextId("P")));
        });
        for (String v : new String[]{"v1.0", "v2.0"}) on("POST", "/transaction/api/" + v + "/merchant/pay", r -> payMerchant(r, Json.str(r.json(), "merchantId"), false));
        for (String v : new String[]{"v1.1", "v2.1"}) on("POST", "/transaction/api/" + v + "/merchant/pay", r -> payMerchant(r, r.tenant.isEmpty() ? "DEFAULT" : r.tenant, true));
        for (String v : new String[]{"v1.0", "v1.1", "v2.0", "v2.1"}) on("POST", "/transaction/api/" + v + "/merchant/pay_confirm_otp_bank", this::confirmOtp);
        on("GET", "/transaction/api/v1.0/personal/calculate_fee", r -> Json.obj("fee", Catalog.fee(r.q("serviceCode"), parse(r.q("amount"))), "vat", 0));
        on("GET", "/bank/api/v3/list_sof", r -> {
            Account a = me(r);
            List<JsonObject> list = new ArrayList<>();
            list.add(Json.obj("id", "WALLET", "channelId", "WALLET", "active", true, "cardNumber", a.walletId, "cardName", "Wallet", "bankId", "",
                    "bankToken", "", "cardType", "WALLET", "createdAt", "", "status", "ACTIVE", "enable", "1", "message", "", "bankShortName", "WALLET"));
            if (a.subBalance > 0) list.add(Json.obj("id", "SUB_WALLET", "channelId", "WALLET", "active", true, "cardName", "Sub wallet", "status", "ACTIVE", "enable", "1"));
            a.cards.values().stream().filter(c -> "ACTIVE".equals(Json.str(c, "status"))).forEach(list::add);
            return Json.arr(list);
        });

        // QrApi
        on("GET", "/account/api/v1.0/profile/genqr", r -> Json.obj("qrInfo", "WQR|" + me(r).phone, "qrImage", ""));
        on("POST", "/transaction/api/v1.0/qr/check", r -> {
            JsonObject qr = parseQr(Json.str(r.json(), "qrInfo"));
            long amount = Json.num(r.json(), "amount");
            return Json.obj("resCode", "00", "resDesc", "OK", "promotionValue", "0",
                    "totalAmount", String.valueOf(amount > 0 ? amount : parse(Json.str(qr, "transactionAmount"))));
        });
        on("POST", "/transaction/api/v1.0/qr/parse", r -> parseQr(Json.str(r.json(), "qrInfo")));
        for (String v : new String[]{"v1.0", "v2.0"}) {
            on("POST", "/transaction/api/" + v + "/qr/pay", this::payQr);
            on("POST", "/transaction/api/" + v + "/qr/pay_confirm_otp_bank", this::confirmOtp);
        }

        // SupportTicketApi
        on("GET", "/st/api/v2.0/support-ticket/list", r -> {
            List<JsonObject> all = me(r).tickets;
            int size = (int) Math.max(1, parse(r.q("pageSize"))), page = (int) Math.max(0, parse(r.q("page")));
            return Json.obj("totalElements", all.size(), "totalPages", (all.size() + size - 1) / size,
                    "supportTicketList", Json.arr(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size))));
        });
        on("POST", "/st/api/v2.0/support-ticket/create", r -> {
            JsonObject b = r.json();
            if (Json.str(b, "topic").isEmpty() || Json.str(b, "description").isEmpty())
                throw new ApiError(INVALID_REQUEST, "TICKET INVALID", "A topic and a description are required");
            JsonArray images = new JsonArray();
            if (b.has("images") && b.get("images").isJsonArray())
                b.getAsJsonArray("images").forEach(i -> images.add(Json.obj("url", "", "extra", Json.str(i.getAsJsonObject(), "extra"), "name", Json.str(i.getAsJsonObject(), "name"))));
            String id = store.nextId("ST");
            me(r).tickets.add(0, Json.obj("ticketId", id, "topic", Json.str(b, "topic"), "issue", Json.str(b, "issue"),
                    "description", Json.str(b, "description"), "status", "PENDING", "images", images, "details", b.get("details"),
                    "messages", List.of(Json.obj("type", "USER", "message", Json.str(b, "description"), "createdAt", now())), "createdDate", now()));
            return Json.obj("ticketId", id);
        });
        on("GET", "/st/api/v2.0/support-ticket/{ticketID}", r -> me(r).tickets.stream()
                .filter(t -> Json.str(t, "ticketId").equals(r.q("ticketID"))).findFirst()
                .orElseThrow(() -> new ApiError(ACCOUNT_NOT_FOUND, "TICKET NOT FOUND", "No ticket " + r.q("ticketID"))));

        // TransactionHistoryApi
        on("GET", "/report/api/v1/trans_history", this::history);
        on("GET", "/report/api/v1/trans_history_detail", r -> me(r) == napasOwners.get(r.q("traceId")) ? napasLinks.get(r.q("traceId")) : me(r).history.stream()
                .filter(t -> Json.str(t, "traceId").equals(r.q("traceId"))).findFirst()
                .orElseThrow(() -> new ApiError(ACCOUNT_NOT_FOUND, "TRANSACTION NOT FOUND", "No transaction " + r.q("traceId"))));

        // TransferApi
        on("GET", "/api/v1/config/template", r -> Catalog.template());
        on("GET", "/bank/api/v1/ibft/bank", r -> Json.arr(me(r).recentIbft));
        on("POST", "/bank/api/v1/ibft/bank", r -> {
            JsonObject recent = me(r).recentIbft.stream().filter(x -> Json.str(x, "id").equals(r.q("id"))).findFirst()
                    .orElseThrow(() -> new ApiError(ACCOUNT_NOT_FOUND, "BENEFICIARY NOT FOUND", "No recent beneficiary " + r.q("id")));
            me(r).recentIbft.remove(recent);
            return recent;
        });
        on("POST", "/bank/api/v1/ibft/inquiry", r -> Json.obj("fullname", ibftName(Json.str(r.json(), "bankCode"), Json.str(r.json(), "paymentNo"))));
        on("POST", "/transaction/api/v1.0/ibft/transfer", this::transferIbft);
        on("POST", "/transaction/api/v2.0/transfer", this::transfer);
        on("POST", "/transaction/api/v2.0/transfer/confirm_otp_bank", this::confirmOtp);
        on("GET", "/account/api/v1.0/profile/search", r -> {
            me(r);
            Account found = store.findOrRefuse(r.q("phone"));
            return Json.obj("walletId", found.walletId, "fullName", found.name, "userId", found.phone);
        });
        on("POST", "/account/api/v1.0/contact/upload", r -> {
            Account a = me(r);
            JsonObject first = Json.obj("walletId", "", "fullName", "", "userId", "");
            if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                Account known = store.find(Json.str(c, "phoneNumber"));
                c.addProperty("walletId", known == null ? "" : known.walletId);
                a.contacts.add(c);
                if (known != null && Json.str(first, "userId").isEmpty()) first = Json.obj("walletId", known.walletId, "fullName", known.name, "userId", known.phone);
            }
            return first;
        });
        on("GET", "/account/api/v1.0/contact/download", r -> me(r).contacts);

        // WalletTopupApi and WithdrawApi
        on("POST", "/transaction/api/v2.0/loadCash", r -> {
            Account a = me(r); JsonObject b = r.json();
            JsonObject card = store.activeCard(a, Json.str(b, "token"), Json.str(b, "cardNumber"), Json.str(b, "bankId"));
            Movement m = movement(null, a, Json.num(b, "amount"), "CASHIN", "Top up from " + Json.str(card, "bankId"));
            m.source = Json.str(card, "bankId");
            store.checkFunds(m);
            return store.bankOtp(a, () -> store.execute(m), Json.str(card, "bankId"));
        });
        on("POST", "/transaction/api/v2.0/confirmLoadCash", r -> {
            JsonObject b = r.json();
            JsonObject done = (JsonObject) store.confirmBankOtp(me(r), Json.str(b, "transactionId"), Json.str(b, "otp"));
            return Json.obj("transactionId", Json.str(done, "transactionId"), "traceNumber", Json.str(done, "traceNumber"), "rrn", "",
                    "bankId", Json.str(b, "bankId"), "redirectUrl", "", "htmlForm", "");
        });
        on("POST", "/transaction/api/v2.0/napas/requestLoadCash", r -> napasLoadCash(r, Json.str(r.json(), "token")));
        on("POST", "/transaction/api/v1.1/napas/requestLoadCash", r -> napasLoadCash(r, Json.str(r.json(), "tokenKey")));
        on("GET", "/transaction/api/v1.0/calculateTransactionFee", r -> Json.obj("fee", Catalog.fee(r.q("transactionCode"), parse(r.q("amount"))), "vat", 0));
        on("POST", "/transaction/api/v2.0/withdraw", r -> {
            Account a = me(r); JsonObject b = r.json();
            JsonObject card = store.activeCard(a, Json.str(b, "token"), Json.str(b, "cardNumber"), Json.str(b, "bankId"));
            Movement m = movement(a, null, Json.num(b, "amount"), "CASHOUT", "Withdraw to " + Json.str(card, "bankId"));
            m.toName = Json.str(card, "bankId") + " " + Json.str(card, "cardNumber");
            return pay(r, a, m, null);
        });
    }

    // ----- shared handlers -----
    private JsonObject profile(Account a) {
        JsonObject k = a.kycProfile;
        return Json.obj("customerType", "PERSONAL", "email", a.email, "groupUser", "USER", "kyc", a.kyc,
                "kycInfo", Json.obj("address", Json.str(k, "address"), "birthDay", Json.str(k, "birthDay"), "fullName", Json.str(k, "fullName").isEmpty() ? a.name : Json.str(k, "fullName"),
                        "gender", Json.str(k, "gender"), "idIssueDate", Json.str(k, "idIssueDate"), "idIssuePlace", Json.str(k, "idIssuePlace"),
                        "idNumber", Json.str(k, "idNumber"), "idType", Json.str(k, "idType"), "nationality", Json.str(k, "nationality"), "idExpireDate", ""),
                "linkBank", a.linkedBank(), "lock", a.locked ? 1 : 0, "passcode", a.passcode != null, "phone", a.phone, "userId", a.phone,
                "walletId", a.walletId, "subAccountList", List.of(Json.obj("accountNo", "S" + a.phone, "balance", a.subBalance, "lock", 0, "tenantId", a.tenant)),
                "linkVietJet", false, "gjoyLinked", false, "qrInfo", "WQR|" + a.phone, "qrImage", "",
                "virtualAccount", Json.obj("accNo", "9" + a.phone, "bankId", "HDB"), "enableBiometric", true,
                "masterData", new JsonObject(), "tenantId", a.tenant, "faceAuth", faceAuthed.contains(a), "tnc", a.tnc);
    }

    private JsonObject kycStatus(Account a) {
        JsonObject o = Json.obj("status", a.kyc ? "KYC_OK" : a.kycStatus);
        o.add("profile", a.kycProfile.size() == 0 ? JsonNull.INSTANCE : a.kycProfile);
        return o;
    }

    /** The bytes of the multipart part [name] (the raw body read one char a byte); none when it is absent. */
    private static byte[] part(Req r, String name) {
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return new byte[0];
        int start = body.indexOf("\r\n\r\n", at) + 4, end = body.indexOf("\r\n--", start);
        return body.substring(start, end < 0 ? body.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The profile read from the document's front: the code printed on it (id|old id|name|birth date|gender|address|issue date). */
    private static JsonObject documentProfile(byte[] front, boolean passport) {
        String[] f;
        try { f = TrueIdService.readQr(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(front))).split("\\|", -1); } catch (Exception e) { f = new String[0]; }
        JsonObject p = Json.obj("idType", passport ? "PP" : "CCCD_CMND", "nationality", "VIỆT NAM",
                "idIssuePlace", passport ? "CỤC QUẢN LÝ XUẤT NHẬP CẢNH" : "Cục Cảnh sát quản lí hành chính về trật tự xã hội");
        if (f.length < 7) return p;
        for (String[] kv : new String[][]{{"idNumber", f[0]}, {"fullName", f[2]}, {"birthDay", TrueIdService.date(f[3])},
                {"gender", "Nam".equals(f[4]) ? "MALE" : "FEMALE"}, {"address", f[5]}, {"idIssueDate", TrueIdService.date(f[6])}})
            p.addProperty(kv[0], kv[1]);
        return p;
    }

    private JsonObject kycDone(Account a, JsonObject profile) {
        if (profile.has("fullName") && Json.str(profile, "fullName").isBlank()) throw new ApiError(INVALID_REQUEST, "KYC PROFILE INVALID", "fullName is empty");
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) a.kycProfile.add(e.getKey(), e.getValue());
        if (!Json.str(profile, "fullName").isEmpty()) a.name = Json.str(profile, "fullName");
        a.kyc = true; a.kycStatus = "KYC_OK";
        return kycStatus(a);
    }

    private static final String PASSCODE_FORM = "\\d{6}|[0-9a-f]{64}";

    private String newPasscode(Req r, String value) {
        // The app's passcode dialog sends the 6 digits as their HMAC-SHA256 hex (keyed by the user id).
        String plain = value.matches(PASSCODE_FORM) ? value : WalletStore.decrypt(value, r.phone, r.requestId);
        if (plain == null || !plain.matches(PASSCODE_FORM)) throw new ApiError(INVALID_REQUEST, "PASSCODE FORMAT INVALID", "A passcode is 6 digits");
        return plain;
    }

    private Pending verified(Account a, String authCode, String kind) {
        Pending p = store.pendingOf(a, authCode);
        if (!p.kind.equals(kind) || !p.verified) throw new ApiError(INVALID_REQUEST, "AUTH CODE NOT VERIFIED", "Verify the authCode first");
        store.pendings.remove(authCode);
        return p;
    }

    private Object setPasscode(Req r, String kind) {
        Account a = me(r); JsonObject b = r.json();
        String plain = newPasscode(r, Json.str(b, "newPasscode"));
        Pending p = store.pendingOf(a, Json.str(b, "authCode"));
        if (!p.kind.equals(kind) || !p.verified) throw new ApiError(INVALID_REQUEST, "AUTH CODE NOT VERIFIED", "Verify the authCode first");
        if (plain.equals(a.passcode)) throw new ApiError(NEW_PASSCODE_DUP, "NEW PASSCODE DUPLICATE", "The new passcode equals the old one");
        store.pendings.remove(p.authCode);
        a.passcode = plain; a.locked = false; a.passcodeTries = 0;
        return new JsonObject();
    }

    private Object verify(Req r) {
        Account a = me(r); JsonObject b = r.json();
        Pending p = store.pendingOf(a, Json.str(b, "authCode"));
        String value = Json.str(b, "authValue");
        if (facePayments.contains(p.authCode)) { // a payment that asked for FACE_AUTH: authValue is the face check's answer as the face SDK hands it on
            Account checked = faceChecks.remove(Json.str(JsonParser.parseString(value).getAsJsonObject(), "authenId"));
            if (checked != a) throw new ApiError(INVALID_REQUEST, "FACE AUTH INVALID", "No passed face authentication for this user");
            facePayments.remove(p.authCode); store.pendings.remove(p.authCode); faceAuthed.add(a);
            return p.action.get();
        }
        switch (p.kind) {
            case "OTP" -> { store.checkOtp(p, value); p.verified = true; return Json.obj("authCode", p.authCode); }
            case "PASSCODE" -> { store.checkPasscode(a, value, r.requestId); p.verified = true; return Json.obj("authCode", p.authCode); }
            case "BIOMETRIC" -> {
                store.checkPasscode(a, value, r.requestId);
                store.pendings.remove(p.authCode);
                String token = sha256(a.phone + "|" + p.deviceId + "|" + store.nextId("B"));
                a.biometricTokens.put(p.deviceId, token);
                return Json.obj("authCode", p.authCode, "token", token, "tokenType", "BIOMETRIC");
            }
            case "PAY" -> { store.checkPasscode(a, value, r.requestId); store.pendings.remove(p.authCode); return p.action.get(); }
            default -> { store.checkOtp(p, value); store.pendings.remove(p.authCode); store.pendings.remove(p.transactionId); return p.action.get(); }
        }
    }

    private Movement movement(Account from, Account to, long amount, String serviceCode, String title) {
        Movement m = new Movement();
        m.from = from; m.to = to; m.amount = amount; m.serviceCode = serviceCode; m.title = title;
        m.fee = Catalog.fee(serviceCode, amount);
        return m;
    }

    private Object pay(Req r, Account a, Movement m, JsonObject method) { return pay(r, a, m, method, true); }

    /**
     * Picks the source named in body.method (linked card, sub wallet or wallet) and runs the payment through authorisation;
     * faceScreen: the paying screen handles FACE_AUTH (the order screen the program shows, PaymentFragment2, does not).
     */
    private Object pay(Req r, Account a, Movement m, JsonObject method, boolean faceScreen) {
        String bankId = method == null ? "" : Json.str(method, "bank.bankId");
        if (!bankId.isEmpty()) {
            JsonObject card = store.activeCard(a, Json.str(method, "bank.token"), Json.str(method, "bank.cardNumber"), bankId);
            m.from = null; m.payer = a; m.source = Json.str(card, "bankId") + " " + Json.str(card, "cardNumber");
            store.checkFunds(m);
            Object answer = store.authorize(a, r.json(), r.requestId, () -> store.bankOtp(a, () -> store.execute(m), bankId));
            return faceScreen ? faceFirst(a, answer) : answer;
        }
        if (method != null && Json.str(method, "subAccount").equals("true")) { m.fromSub = true; m.source = "SUB_WALLET"; }
        if (method != null) m.points = Json.num(method, "point.value");
        store.checkFunds(m);
        Object answer = store.authorize(a, r.json(), r.requestId, () -> store.execute(m));
        return faceScreen ? faceFirst(a, answer) : answer;
    }

    // ----- face authentication -----
    /** Each user's enrolled face (the KYC selfie), the face service's tokens, its passed checks (authenId -> user), the payments waiting for one, and the users who passed. */
    final Map<Account, String> faces = new HashMap<>();
    final Map<String, Account> faceChecks = new HashMap<>();
    final java.util.Set<String> faceTokens = new java.util.HashSet<>(), facePayments = new java.util.HashSet<>();
    final java.util.Set<Account> faceAuthed = new java.util.HashSet<>();

    /** The profile's rule: a user with an enrolled face whose faceAuth is still false authenticates a payment by face. */
    private Object faceFirst(Account a, Object answer) {
        if (answer instanceof Reply reply && reply.code.equals(NEED_AUTH) && faces.containsKey(a) && !faceAuthed.contains(a)) {
            reply.data.getAsJsonObject().addProperty("authMode", "FACE_AUTH");
            facePayments.add(Json.str(reply.data.getAsJsonObject(), "authCode"));
        }
        return answer;
    }

    /**
     * The face service AuthenticationID calls (plain JSON, no wallet envelope): /face-authen/v1/token gives the app a
     * client-credentials token; /face-authen/v1/authen compares each face sent with the one enrolled for personId and
     * answers result 1 with the check's authenId when all match, 2 otherwise.
     */
    private Object[] faceAuthen(Req r, String auth) {
        JsonObject b = r.json();
        if (r.path.equals("/face-authen/v1/token")) {
            if (!"client_credentials".equals(Json.str(b, "grant_type")) || Json.str(b, "client_id").isBlank()) return new Object[]{401, Json.obj("error", "invalid_client")};
            String token = store.nextId("FT") + java.util.UUID.randomUUID();
            faceTokens.add(token);
            return new Object[]{200, Json.obj("access_token", token, "refresh_token", java.util.UUID.randomUUID().toString(), "expires_in", 3600)};
        }
        if (auth == null || !faceTokens.contains(auth.replaceFirst("^Bearer ", ""))) return new Object[]{401, Json.obj("result", 401)};
        if (!r.path.equals("/face-authen/v1/authen")) return new Object[]{404, Json.obj("result", 404)};
        Account a = store.find(Json.str(b, "personId"));
        java.awt.image.BufferedImage enrolled = a == null ? null : face(faces.get(a));
        JsonArray shots = b.has("faceImages") && b.get("faceImages").isJsonArray() ? b.getAsJsonArray("faceImages") : new JsonArray();
        boolean same = enrolled != null && shots.size() > 0;
        for (JsonElement shot : shots) same &= sameFace(enrolled, face(shot.getAsString()));
        if (!same) return new Object[]{200, Json.obj("result", 2, "transId", Json.str(b, "transId"))};
        String id = store.nextId("FA");
        faceChecks.put(id, a);
        return new Object[]{200, Json.obj("result", 1, "authenId", id, "transId", Json.str(b, "transId"), "personId", a.phone)};
    }

    private static java.awt.image.BufferedImage face(String base64) {
        try {
            return base64 == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1))));
        } catch (Exception e) {
            return null;
        }
    }

    /** Two pictures of one face: shrunk to 16x16 grey, their pixels differ by under 10% on average. */
    private static boolean sameFace(java.awt.image.BufferedImage x, java.awt.image.BufferedImage y) {
        if (x == null || y == null) return false;
        long diff = 0;
        for (int j = 0; j < 16; j++) for (int i = 0; i < 16; i++)
            diff += Math.abs(grey(x, i * x.getWidth() / 16, j * x.getHeight() / 16) - grey(y, i * y.getWidth() / 16, j * y.getHeight() / 16));
        return diff / 256.0 < 25.5;
    }

    private static int grey(java.awt.image.BufferedImage img, int x, int y) {
        int rgb = img.getRGB(x, y);
        return (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    private Object confirmOtp(Req r) {
        JsonObject b = r.json();
        String id = Json.str(b, "method.bank.transactionId"), otp = Json.str(b, "method.bank.otp");
        if (id.isEmpty()) id = Json.str(b, "transactionId");
        if (otp.isEmpty()) otp = Json.str(b, "otp");
        return store.confirmBankOtp(me(r), id, otp);
    }

    private Object payMerchant(Req r, String merchantId, boolean faceScreen) {
        Account a = me(r); JsonObject b = r.json();
        Account merchant = store.merchants.get(merchantId);
        if (merchant == null && merchantId.equals(r.tenant.isEmpty() ? "DEFAULT" : r.tenant)) merchant = store.merchant(merchantId, "Merchant " + merchantId);
        if (merchant == null) throw new ApiError(ACCOUNT_NOT_FOUND, "MERCHANT NOT FOUND", "No merchant " + merchantId);
        String order = merchantId + "|" + Json.str(b, "orderId");
        if (!Json.str(b, "orderId").isEmpty() && store.paidOrders.containsKey(order)) throw new ApiError(INVALID_REQUEST, "ORDER ALREADY PAID", "Order " + Json.str(b, "orderId") + " is paid");
        Movement m = movement(a, merchant, Json.num(b, "amount"), "PAYMENT", "Pay " + merchant.name + " order " + Json.str(b, "orderId"));
        m.fee = Json.num(b, "merchantFee") + Json.num(b, "merchantVat");
        m.toName = merchant.name;
        m.details.add(Json.obj("name", "orderId", "type", "TEXT", "value", Json.str(b, "orderId"), "order", "1"));
        m.after = () -> store.paidOrders.put(order, true);
        return pay(r, a, m, Json.objAt(b, "method"), faceScreen);
    }

    private Object billInquiry(Req r) {
        me(r);
        JsonObject b = r.json();
        for (String[] bill : Catalog.BILLS) {
            if (!bill[0].equals(Json.str(b, "providerId")) || !bill[1].equalsIgnoreCase(Json.str(b, "customerCode"))) continue;
            if (store.paidOrders.containsKey("BILL|" + bill[0] + "|" + bill[1])) throw new ApiError(INVALID_REQUEST, "BILL ALREADY PAID", "No amount due for " + bill[1]);
            String orderId = store.nextId("BL");
            long amount = Long.parseLong(bill[4]);
            JsonObject detail = Json.obj("amount", amount, "fee", 0, "minAmountLoan", 0, "totalAmount", amount, "service", Json.str(b, "service"),
                    "orderId", orderId, "providerId", bill[0], "providerName", bill[0], "providerCode", bill[0], "providerLogoUrl", "", "providerSampleUrl", "",
                    "customerCode", bill[1], "customerName", bill[2], "customerAddress", bill[3], "periodMY", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/yyyy")),
                    "billMY", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/yyyy")), "lastUpdatedPeriod", "", "lastUpdatedAt", now(),
                    "packageList", new JsonArray(), "billingList", new JsonArray(), "providerActive", true);
            store.bills.put(orderId, detail);
            return detail;
        }
        throw new ApiError(ACCOUNT_NOT_FOUND, "BILL NOT FOUND", "No bill for " + Json.str(b, "customerCode"));
    }

    private Object payBill(Req r) {
        Account a = me(r); JsonObject b = r.json();
        JsonObject bill = store.bills.get(Json.str(b, "orderId"));
        if (bill == null) throw new ApiError(ACCOUNT_NOT_FOUND, "BILL NOT FOUND", "Look the bill up first: no order " + Json.str(b, "orderId"));
        long amount = Json.num(b, "amount") > 0 ? Json.num(b, "amount") : Json.num(bill, "totalAmount");
        Movement m = movement(a, null, amount, "BILL", "Pay bill " + Json.str(bill, "providerId") + " " + Json.str(bill, "customerCode"));
        m.toName = Json.str(bill, "providerId") + " " + Json.str(bill, "customerCode");
        m.after = () -> {
            store.paidOrders.put("BILL|" + Json.str(bill, "providerId") + "|" + Json.str(bill, "customerCode"), true);
            a.savedBills.removeIf(s -> Json.str(s, "customerCode").equals(Json.str(bill, "customerCode")));
            a.savedBills.add(0, bill);
        };
        return pay(r, a, m, Json.objAt(b, "method"));
    }

    private Object payTopup(Req r) {
        Account a = me(r); JsonObject b = r.json();
        String provider = Json.str(b, "providerId");
        if (!List.of(Catalog.TOPUP_PROVIDERS).contains(provider)) throw new ApiError(ACCOUNT_NOT_FOUND, "PROVIDER NOT FOUND", "No provider " + provider);
        if (!Json.str(b, "topupPhone").matches("0\\d{9}")) throw new ApiError(INVALID_REQUEST, "PHONE INVALID", "Not a phone number: " + Json.str(b, "topupPhone"));
        Movement m = movement(a, null, Json.num(b, "amount"), "TOPUP", "Top up " + provider + " " + Json.str(b, "topupPhone"));
        m.toName = Json.str(b, "topupPhone");
        return pay(r, a, m, Json.objAt(b, "method"));
    }

    private Object payQr(Req r) {
        Account a = me(r); JsonObject b = r.json();
        String[] parts = Json.str(b, "qrInfo").split("\\|");
        JsonObject qr = parseQr(Json.str(b, "qrInfo"));
        long amount = Json.num(b, "amount") > 0 ? Json.num(b, "amount") : parse(Json.str(qr, "transactionAmount"));
        Account to = parts[0].equals("MQR") ? store.merchants.get(parts[1]) : store.find(parts[1]);
        if (to == a) throw new ApiError(INVALID_REQUEST, "SELF TRANSFER", "Cannot pay your own QR");
        Movement m = movement(a, to, amount, "QRCODE", "QR payment to " + to.name + (Json.str(b, "content").isEmpty() ? "" : ": " + Json.str(b, "content")));
        m.toName = to.name;
        return pay(r, a, m, Json.objAt(b, "method"));
    }

    /** QR texts this server issues: "WQR|phone" (a wallet) and "MQR|merchantId|amount|orderId" (a merchant). */
    private JsonObject parseQr(String qrInfo) {
        String[] p = qrInfo.split("\\|");
        JsonObject o = Json.obj("transactionCurrency", "704", "merchantCity", "", "merchantCategoryCode", "", "issuer", "BELLANO");
        if (p.length >= 2 && p[0].equals("WQR")) {
            Account to = store.findOrRefuse(p[1]);
            o.addProperty("type", "TRANSFER"); o.addProperty("merchantName", to.name); o.addProperty("transactionAmount", "");
            o.add("transferAccountInfo", Json.obj("customerAccountInfo", Json.obj("mobileNumber", to.phone, "accountType", "WALLET", "accountNumber", to.walletId, "customerName", to.name)));
            return o;
        }
        if (p.length >= 2 && p[0].equals("MQR")) {
            Account m = store.merchants.get(p[1]);
            if (m == null) throw new ApiError(ACCOUNT_NOT_FOUND, "MERCHANT NOT FOUND", "No merchant " + p[1]);
            // The app's QrType: a merchant QR with its amount is dynamic, one without is static (the payer types the amount).
            o.addProperty("type", p.length > 2 && !p[2].isEmpty() ? "TYPE_1_DYNAMIC" : "TYPE_1_STATIC"); o.addProperty("merchantName", m.name); o.addProperty("transactionAmount", p.length > 2 ? p[2] : "");
            o.add("merchantAccountInformation", Json.obj("merchantId", p[1], "GUID", ""));
            o.add("additional", Json.obj("terminalLabel", "", "storeLabel", "", "purposeOfTransaction", "", "billNumber", p.length > 3 ? p[3] : "", "expire", "", "orderId", p.length > 3 ? p[3] : ""));
            return o;
        }
        throw new ApiError(INVALID_REQUEST, "QR INVALID", "Unknown QR text");
    }

    private Object transfer(Req r) {
        Account a = me(r); JsonObject b = r.json();
        Account to = store.findOrRefuse(Json.str(b, "toUserId"));
        if (to == a) throw new ApiError(INVALID_REQUEST, "SELF TRANSFER", "Cannot transfer to yourself");
        Movement m = movement(a, to, Json.num(b, "amount"), "TRANSFER_MONEY", "Transfer to " + to.name + (Json.str(b, "content").isEmpty() ? "" : ": " + Json.str(b, "content")));
        m.toName = to.phone;
        m.details.add(Json.obj("name", "content", "type", "TEXT", "value", Json.str(b, "content"), "order", "1"));
        return pay(r, a, m, Json.objAt(b, "method"));
    }

    private String ibftName(String bankCode, String accountNo) {
        String name = store.ibftDirectory.get(bankCode + "|" + accountNo);
        if (name == null) throw new ApiError(ACCOUNT_NOT_FOUND, "ACCOUNT NOT FOUND", "No account " + accountNo + " at " + bankCode);
        return name;
    }

    private Object transferIbft(Req r) {
        Account a = me(r); JsonObject b = r.json();
        String bank = Json.str(b, "bankCode"), accountNo = Json.str(b, "paymentNo"), name = ibftName(bank, accountNo);
        Movement m = movement(a, null, Json.num(b, "amount"), "TRANSFER_IBFT", "Transfer to " + name + " (" + bank + ")");
        m.toName = bank + " " + accountNo;
        m.details.add(Json.obj("name", "content", "type", "TEXT", "value", Json.str(b, "content"), "order", "1"));
        String[] known = Catalog.bankOf(bank);
        m.after = () -> {
            a.recentIbft.removeIf(x -> Json.str(x, "paymentNo").equals(accountNo) && Json.str(x, "bankCode").equals(bank));
            a.recentIbft.add(0, recentBank(known != null ? known : new String[]{bank, bank, bank, "NAPAS"}, accountNo, Json.str(b, "saveName").isEmpty() ? name : Json.str(b, "saveName")));
        };
        return pay(r, a, m, Json.objAt(b, "method"));
    }

    private JsonObject recentBank(String[] b, String paymentNo, String fullName) {
        return Json.obj("id", store.nextId("RB"), "bankId", b[0], "bankCode", b[0], "bankName", b[1], "bankShortName", b[0], "urlBank", "",
                "paymentNo", paymentNo, "fullname", fullName, "bankDetail", Json.obj("bankShortName", b[0]));
    }

    private Object linkBank(Req r) {
        Account a = me(r); JsonObject b = r.json();
        String bankId = Json.str(b, "bankId"), accountNo = Json.str(b, "accountNumber");
        if (Catalog.bankOf(bankId) == null) throw new ApiError(ACCOUNT_NOT_FOUND, "BANK NOT SUPPORTED", "No bank " + bankId);
        if (!accountNo.matches("\\d{6,19}")) throw new ApiError(INVALID_REQUEST, "ACCOUNT NUMBER INVALID", "6 to 19 digits expected");
        for (JsonObject c : a.cards.values())
            if (Json.str(c, "bankId").equals(bankId) && Json.str(c, "cardNumber").equals(accountNo)) {
                if ("PENDING".equals(Json.str(c, "status"))) throw new ApiError(PROCESSING_LINK_BANK, "LINK BANK PROCESSING", "The link waits for its OTP");
                throw new ApiError(INVALID_REQUEST, "CARD ALREADY LINKED", "The account is already linked");
            }
        JsonObject card = store.card(a, bankId, accountNo, Json.str(b, "holderName"), bankId, "PENDING");
        Pending p = new Pending("LINK", a);
        p.otp = store.newOtp(a);
        store.pendings.put("LINK:" + Json.str(card, "id"), p);
        return Json.obj("cardId", Json.str(card, "id"), "isNeedOtp", true);
    }

    /**
     * A card link whose last step is the bank's page. The v2 request carries the card (merchant
     * hosted): the card is linked now and the page only confirms. The v1 request names no card: the
     * page asks for it, and the link stays PENDING until the page is sent (bankPage). The answer's
     * checkSum is what WebviewActivity checks: the HMAC-SHA256 of its fields (bank id with a capital
     * first letter, as the app passes it), keyed with the user id.
     */
    private Object linkNapas(Account a, JsonObject b) {
        String bankId = Json.str(b, "bankId"), number = Json.str(b, "cardNumber").replace(" ", "");
        if (bankId.isEmpty()) bankId = Json.str(b, "bankShortName");
        if (bankId.isEmpty()) bankId = "NAPAS";
        boolean cardGiven = b.has("cardNumber");
        if (cardGiven) checkNewCard(a, number);
        String trace = store.nextId("LK"), id = cardGiven ? Json.str(store.card(a, bankId, number, Json.str(b, "cardName"), "NAPAS", "ACTIVE"), "id") : trace;
        napasLinks.put(trace, Json.obj("traceId", trace, "serviceCode", "LINK_CARD", "fee", "0", "amt", "0", "date", now(), "errMessage", "",
                "resCode", SUCCESS, "title", "Link card " + bankId, "source", bankId, "lastBalance", String.valueOf(a.balance),
                "status", cardGiven ? "SUCCESS" : "PENDING", "originalId", id, "detail", new JsonArray()));
        napasOwners.put(trace, a);
        String redirectUrl = baseUrl() + "/napas/return/" + trace;
        String html = "<html><body><h3>" + bankId + "</h3><form method=\"post\" action=\"" + baseUrl() + "/napas/page/" + trace + "\">"
                + (cardGiven ? "<p>Card " + number.substring(number.length() - 4) + "</p>" : "<input name=\"cardNumber\"><input name=\"cardName\">")
                + "<button type=\"submit\">OK</button></form></body></html>";
        String audit = Json.str(b, "auditNumber"), shown = bankId.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + bankId.substring(1).toLowerCase(java.util.Locale.ROOT);
        return Json.obj("isFastPay", false, "bankId", bankId, "redirectUrl", redirectUrl, "transactionId", id, "traceNumber", trace,
                "htmlForm", html, "checkSum", hmac(audit + shown + "NAPAS" + html + "false" + redirectUrl + trace + id, a.phone),
                "auditNumber", audit, "channelId", "NAPAS");
    }

    private void checkNewCard(Account a, String number) {
        if (!number.matches("\\d{12,19}")) throw new ApiError(INVALID_REQUEST, "CARD NUMBER INVALID", "12 to 19 digits expected");
        for (JsonObject c : a.cards.values())
            if (Json.str(c, "cardNumber").equals(number)) throw new ApiError(INVALID_REQUEST, "CARD ALREADY LINKED", "The card is already linked");
    }

    /**
     * The bank's page on this machine: its form (POST /napas/page/{trace}) ends the link (a v1 link
     * takes the card number given there) and sends the browser to the link's redirect URL
     * (GET /napas/return/{trace}), which the app's web view watches for.
     */
    private void bankPage(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String trace = parts.length > 3 ? parts[3] : "", body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), page;
        int status = 200;
        synchronized (store) {
            JsonObject link = napasLinks.get(trace);
            if (link == null) { status = 404; page = "No card link " + trace; }
            else if (parts[2].equals("return")) page = "Card link " + Json.str(link, "status");
            else if (!"POST".equals(ex.getRequestMethod()) || !parts[2].equals("page")) { status = 405; page = "Send the form"; }
            else {
                Map<String, String> form = new HashMap<>();
                for (String kv : body.split("&")) if (kv.indexOf('=') > 0) form.put(decode(kv.substring(0, kv.indexOf('='))), decode(kv.substring(kv.indexOf('=') + 1)));
                if ("PENDING".equals(Json.str(link, "status"))) {
                    Account a = napasOwners.get(trace); String number = form.getOrDefault("cardNumber", "").replace(" ", "");
                    try {
                        checkNewCard(a, number);
                        link.addProperty("originalId", Json.str(store.card(a, Json.str(link, "source"), number, form.getOrDefault("cardName", ""), "NAPAS", "ACTIVE"), "id"));
                        link.addProperty("status", "SUCCESS");
                    } catch (ApiError e) {
                        link.addProperty("status", "FAILED"); link.addProperty("errMessage", e.errMessage);
                    }
                }
                ex.getResponseHeaders().set("Location", baseUrl() + "/napas/return/" + trace);
                status = 302; page = "";
            }
        }
        System.out.println("[wallet-server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        byte[] out = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object napasLoadCash(Req r, String token) {
        Account a = me(r); JsonObject b = r.json();
        JsonObject card = store.activeCard(a, token, Json.str(b, "cardNumber"), Json.str(b, "bankId"));
        Movement m = movement(null, a, Json.num(b, "amount"), "CASHIN", "Top up from " + Json.str(card, "bankId"));
        m.source = Json.str(card, "bankId") + " " + Json.str(card, "cardNumber");
        return store.execute(m);
    }

    private Object history(Req r) {
        Account a = me(r);
        LocalDate from = date(r.q("from")), to = date(r.q("to"));
        String code = r.q("serviceCode"), search = r.q("search").toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : a.history) {
            LocalDate day = LocalDateTime.parse(Json.str(t, "date"), DATE).toLocalDate();
            if (!code.isEmpty() && !code.equals("ALL") && !code.equals(Json.str(t, "serviceCode"))) continue;
            if (!search.isEmpty() && !(Json.str(t, "title") + " " + Json.str(t, "traceId")).toLowerCase().contains(search)) continue;
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            hits.add(t);
        }
        int size = r.q("size").isEmpty() ? 20 : (int) Math.max(1, parse(r.q("size"))), page = (int) Math.max(0, parse(r.q("page")));
        return Json.obj("totalElements", hits.size(), "totalPages", (hits.size() + size - 1) / size,
                "detail", Json.arr(hits.subList(Math.min(hits.size(), page * size), Math.min(hits.size(), page * size + size))));
    }

    private static LocalDate date(String s) {
        for (String f : new String[]{"dd/MM/yyyy", "yyyy-MM-dd", "yyyyMMdd", "dd-MM-yyyy"})
            try { return LocalDate.parse(s, DateTimeFormatter.ofPattern(f)); } catch (RuntimeException ignored) { }
        return null;
    }

    private static JsonObject page(JsonArray all, Req r, String listKey, String sizeKey) {
        int size = r.q(sizeKey).isEmpty() ? Math.max(1, all.size()) : (int) Math.max(1, parse(r.q(sizeKey)));
        int page = (int) Math.max(0, parse(r.q("page")));
        JsonArray slice = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), page * size + size); i++) slice.add(all.get(i));
        JsonObject o = Json.obj("totalElements", String.valueOf(all.size()), "totalPages", String.valueOf((all.size() + size - 1) / size));
        o.add(listKey, slice);
        return o;
    }

    private static JsonObject merged(JsonObject body, String inner) {
        JsonObject o = body.deepCopy(), d = Json.objAt(body, inner);
        if (d != null) d.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static long parse(String s) {
        try { return s.isEmpty() ? 0 : Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static String now() { return LocalDateTime.now().format(DATE); }

    private static String hmac(String data, String key) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
