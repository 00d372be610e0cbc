/*
 * Stands in for the wallet backend: the fixed data the stand-in server starts with (banks that can
 * be linked or reached by IBFT, bank accounts IBFT can find, bill and top-up providers, unpaid
 * bills, fees and the remote config with its feature flags and limits).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Catalog {
    private Catalog() {}

    /** bankId, name, English name, connect type (DIRECT or NAPAS), the bank's card BIN. */
    static final String[][] BANKS = {
            {"HDB", "Ngan hang HD", "HD Bank", "DIRECT", "970437"}, {"BIDV", "Ngan hang BIDV", "BIDV Bank", "DIRECT", "970418"},
            {"VCB", "Ngan hang VCB", "VCB Bank", "NAPAS", "970436"}, {"TCB", "Ngan hang TCB", "TCB Bank", "NAPAS", "970407"},
            {"ACB", "Ngan hang ACB", "ACB Bank", "NAPAS", "970416"}};
    /** bankCode, account number, holder name: the accounts an IBFT inquiry can find. */
    static final String[][] IBFT_ACCOUNTS = {
            {"VCB", "0011001234567", "NGUYEN VAN AN"}, {"TCB", "19033344455566", "TRAN THI BINH"},
            {"ACB", "123456789", "LE VAN CUONG"}, {"BIDV", "21110000123456", "PHAM THI DUNG"}};
    /** service, providerId, provider name. */
    static final String[][] BILL_PROVIDERS = {
            {"BILL_ELECTRIC", "EVN", "Dien luc"}, {"BILL_WATTER", "WATER", "Cap nuoc"},
            {"BILL_INTERNET", "NET", "Internet"}, {"BILL_TV", "TV", "Truyen hinh"}, {"BILL_LOAN", "LOAN", "Tai chinh"},
            {"BILL_PHONE_FIX", "PHONE", "Dien thoai co dinh"}, {"BILL_PHONE_LATE", "POSTPAID", "Tra sau"}};
    /** providerId, customerCode, customer name, address, amount: the unpaid bills a lookup finds. */
    static final String[][] BILLS = {
            {"EVN", "PE0001", "NGUYEN VAN AN", "1 Le Loi, Q1", "350000"}, {"EVN", "PE0002", "TRAN THI BINH", "2 Hai Ba Trung, Q3", "820000"},
            {"WATER", "NW0001", "LE VAN CUONG", "3 Tran Hung Dao, Q5", "120000"}, {"NET", "IN0001", "PHAM THI DUNG", "4 Nguyen Trai, Q1", "250000"},
            {"TV", "TV0001", "NGUYEN VAN AN", "1 Le Loi, Q1", "180000"}, {"LOAN", "LN0001", "TRAN THI BINH", "2 Hai Ba Trung, Q3", "1500000"},
            {"PHONE", "PF0001", "LE VAN CUONG", "3 Tran Hung Dao, Q5", "90000"}, {"POSTPAID", "PP0001", "PHAM THI DUNG", "4 Nguyen Trai, Q1", "210000"}};
    static final String[] TOPUP_PROVIDERS = {"VIETTEL", "MOBIFONE", "VINAPHONE"};
    static final int[] TOPUP_AMOUNTS = {10000, 20000, 50000, 100000, 200000, 500000};
    static final long IBFT_FEE = 3300;

    static long fee(String serviceCode, long amount) {
        return "TRANSFER_IBFT".equals(serviceCode) || "IBFT".equals(serviceCode) ? IBFT_FEE : 0;
    }

    static JsonObject bank(String[] b) {
        return Json.obj("id", b[0], "bankId", b[0], "bankName", b[1], "bankNameEn", b[2], "bankShortName", b[0], "icon", "",
                "bg", "", "bgDetail", "", "cashinMin", 10000, "cashinMax", 50000000, "cashoutMin", 50000, "cashoutMax", 50000000,
                "status", "ACTIVE", "connectType", b[3], "binCode", b[0] + "&" + b[4], "binCodeBlacklist", "", "length", "16", "accFormat", "",
                "accMinLength", 6, "accMaxLength", 19, "isExpireDate", false, "type", "DOMESTIC");
    }

    static JsonArray banks() {
        List<JsonObject> list = new ArrayList<>();
        for (String[] b : BANKS) list.add(bank(b));
        return Json.arr(list);
    }

    static String[] bankOf(String bankId) {
        for (String[] b : BANKS) if (b[0].equalsIgnoreCase(bankId)) return b;
        return null;
    }

    static JsonArray billProviders(String service) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] p : BILL_PROVIDERS)
            if (service.isEmpty() || p[0].equals(service))
                list.add(Json.obj("id", p[1], "name", p[2], "providerId", p[1], "providerName", p[2], "title", p[2], "view", "",
                        "service", p[0], "providerLogoUrl", "", "providerSampleUrl", "", "child", new JsonArray(), "topup", new JsonArray(), "active", true));
        return Json.arr(list);
    }

    static JsonArray topupProviders(String service) {
        List<JsonObject> list = new ArrayList<>();
        String kind = service.isEmpty() ? "TOPUP_MOBILE" : service;
        for (String p : TOPUP_PROVIDERS) {
            List<JsonObject> packs = new ArrayList<>();
            for (int amount : TOPUP_AMOUNTS)
                packs.add(Json.obj("amount", amount, "code", p + amount, "name", amount + "", "pack", "TOPUP_DATA".equals(kind) ? amount / 1000 + "GB" : "", "data", new JsonArray(), "active", true));
            list.add(Json.obj("id", p, "name", p, "providerId", p, "providerName", p, "title", p, "view", "", "service", kind,
                    "providerLogoUrl", "", "providerSampleUrl", "", "child", new JsonArray(), "topup", Json.arr(packs), "active", true));
        }
        return Json.arr(list);
    }

    static JsonObject limits(long min, long max) { return Json.obj("min", min, "max", max); }

    static JsonObject config(String tenant) {
        JsonObject flags = Json.obj("IBFT", "ACTIVE", "merchantHosted", "ACTIVE", "fastpay", "ACTIVE", "auth2345", "ACTIVE", "napasLink", "ACTIVE");
        JsonObject features = new JsonObject();
        features.add("DEFAULT", flags);
        if (!tenant.isEmpty()) features.add(tenant, flags.deepCopy());
        // The home grid's tiles, by the codes the app routes (RouterUtils.navigate, and the bill and top-up services)
        String[][] services = {{"TransferIBFT", "Chuyển tiền ngân hàng", "Bank transfer"}, {"QrScanner", "Quét QR", "Scan QR"}, {"MyQR", "Mã QR của tôi", "My QR"},
                {"Bill", "Hóa đơn", "Bills"}, {"BILL_ELECTRIC", "Tiền điện", "Electricity bill"}, {"TOPUP_MOBILE", "Nạp điện thoại", "Mobile top-up"},
                {"MyBill", "Hóa đơn đã lưu", "Saved bills"}, {"AllOtherService", "Tất cả dịch vụ", "All services"}};
        List<JsonObject> main = new ArrayList<>(), service = new ArrayList<>();
        for (int i = 0; i < services.length; i++) {
            main.add(Json.obj("order", String.valueOf(i + 1), "name", services[i][1], "nameEn", services[i][2], "service", services[i][0],
                    "status", "ACTIVE", "type", "SERVICE", "subSerivce", new JsonArray()));
            service.add(Json.obj("name", services[i][1], "service", services[i][0], "icon", ""));
        }
        // The detail screen groups the bill and top-up services the app routes by code
        List<JsonObject> bills = new ArrayList<>(), topups = new ArrayList<>();
        for (String[] p : BILL_PROVIDERS) bills.add(Json.obj("order", String.valueOf(bills.size() + 1), "name", p[2], "nameEn", p[2], "service", p[0], "status", "ACTIVE", "type", "SERVICE", "subSerivce", new JsonArray()));
        for (String[] t : new String[][]{{"TOPUP_MOBILE", "Nạp điện thoại", "Mobile top-up"}, {"TOPUP_DATA", "Nạp data", "Mobile data"}})
            topups.add(Json.obj("order", String.valueOf(topups.size() + 1), "name", t[1], "nameEn", t[2], "service", t[0], "status", "ACTIVE", "type", "SERVICE", "subSerivce", new JsonArray()));
        for (JsonObject o : bills) service.add(Json.obj("name", Json.str(o, "name"), "service", Json.str(o, "service"), "icon", ""));
        service.add(Json.obj("name", "Nạp data", "service", "TOPUP_DATA", "icon", ""));
        List<JsonObject> detail = List.of(Json.obj("order", "1", "name", "Thanh toán hóa đơn", "nameEn", "Pay bills", "service", "BILL", "status", "ACTIVE", "type", "GROUP", "subSerivce", Json.arr(bills)),
                Json.obj("order", "2", "name", "Nạp điện thoại", "nameEn", "Mobile top-up", "service", "TOPUP", "status", "ACTIVE", "type", "GROUP", "subSerivce", Json.arr(topups)));
        // The carriers' number prefixes, by which mobile top-up finds a number's operator
        List<JsonObject> carriers = List.of(Json.obj("name", "VIETTEL", "icon", "", "prefixList", List.of("086", "096", "097", "098", "032", "033", "034", "035", "036", "037", "038", "039")),
                Json.obj("name", "MOBIFONE", "icon", "", "prefixList", List.of("089", "090", "093", "070", "076", "077", "078", "079")),
                Json.obj("name", "VINAPHONE", "icon", "", "prefixList", List.of("088", "091", "094", "081", "082", "083", "084", "085")));
        List<JsonObject> filters = new ArrayList<>();
        String[] codes = {"ALL", "CASHIN", "CASHOUT", "TRANSFER_MONEY", "TRANSFER_IBFT", "PAYMENT", "QRCODE", "BILL", "TOPUP"};
        String[] titles = {"Tất cả", "Nạp tiền", "Rút tiền", "Chuyển tiền", "Chuyển ngân hàng", "Thanh toán", "QR", "Hóa đơn", "Nạp điện thoại"};
        String[] titlesEn = {"All", "Top up", "Withdraw", "Transfer", "Bank transfer", "Payment", "QR", "Bills", "Mobile top-up"};
        for (int i = 0; i < codes.length; i++) filters.add(Json.obj("order", String.valueOf(i), "title", titles[i], "titleEn", titlesEn[i], "serviceCode", codes[i]));
        return Json.obj("image", Json.obj("background", new JsonArray(), "topBanner", banners(), "centerBanner", new JsonArray()),
                "mainScreen", Json.arr(main), "service", Json.arr(service), "detailScreen", Json.arr(detail), "mobileCarrier", Json.arr(carriers),
                "urlWhiteList", List.of("http://127.0.0.1", "http://localhost", "https://support.example/faq"),
                "ticketSupportScreen", List.of(Json.obj("id", "TRANSACTION", "topic", "Transaction", "issues", List.of("NOT_RECEIVED", "WRONG_AMOUNT", "OTHER"), "services", List.of(codes)),
                        Json.obj("id", "OtherScreen", "topic", "Other", "issues", List.of("ACCOUNT", "APP_ERROR", "OTHER"), "services", List.of("OtherScreen")),
                        Json.obj("id", "CloseWalletScreen", "topic", "Close wallet", "issues", List.of("CLOSE_WALLET"), "services", List.of("CloseWalletScreen"))),
                "features", features,
                "limitConfig", Json.obj("CASHIN", limits(10000, 50000000), "CASHOUT", limits(50000, 50000000),
                        "TRANSFER_MONEY", limits(1000, 50000000), "TRANSFER_IBFT", limits(10000, 50000000)),
                "reportFilter", Json.arr(filters), "hashPassword", false,
                "tncInfo", Json.obj("occupation", List.of("Employee", "Business owner", "Student", "Other"),
                        "position", List.of("Staff", "Manager", "Other"), "resident", List.of("Resident", "Non-resident"), "tncUrl", "http://127.0.0.1/tnc"));
    }

    /** Two top banners (the stand-in serves no images: their paths name none it holds). */
    static JsonArray banners() {
        return Json.arr(List.of(Json.obj("img", "/banners/top-1.png", "imgEn", "/banners/top-1-en.png", "textColor", "#FFFFFF", "action", "TOPUP"),
                Json.obj("img", "/banners/top-2.png", "imgEn", "/banners/top-2-en.png", "textColor", "#FFFFFF", "action", "TRANSFER")));
    }

    static JsonObject template() {
        JsonObject text = Json.obj("en", "Transfer to any bank account", "vi", "Chuyen tien den tai khoan ngan hang", "type", "text");
        JsonObject bankText = Json.obj("title", text, "content", text);
        return Json.obj("template", Json.obj(
                "ibft", Json.obj("page_info", Json.obj("getBankSupport", true, "content", text, "title", text)),
                "bankinfo", Json.obj("BIDV", bankText, "HDB", bankText, "napas", bankText),
                "closeWallet", Json.obj("title", Json.obj("en", "Close wallet", "vi", "Dong vi", "type", "text"),
                        "content", Json.obj("en", "Closing your wallet is final. Withdraw your balance first, then tell us why you are leaving.",
                                "vi", "Dong vi la vinh vien. Hay rut het so du truoc, roi cho chung toi biet ly do.", "type", "text"))));
    }
}
