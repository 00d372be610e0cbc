/*
 * Stands in for the eKYC SDK's workflow backend (HyperKYC, which can't be had): a small HTTP server on
 * 127.0.0.1 that knows the workflows (their modules), starts transactions in them, serves each workflow's
 * web page and ends a transaction with the result the page submits.
 *   POST /v1/transaction/start             {"transactionId","workflowId"}: {"transactionId"}; 400 {"error":...} for a
 *                                          blank id, an unknown workflow or an id already started
 *   GET  /v1/workflow/{id}                 {"workflowId","modules":[...]}; 404 {"error":...} for an unknown workflow
 *   GET  /v1/workflow/{id}/page?transactionId=   the workflow's page (HTML): it runs the modules and, at its end,
 *                                          posts what the user gave to the finish route and hands the answer to the
 *                                          app's bridge (window.HyperKycBridge.sendData)
 *   POST /v1/transaction/{id}/finish       the page's answers: {"status":"auto_approved","transactionId","workflowId",
 *                                          "details":answers}; 400 for a transaction not started or already ended
 * Port: system property hyperkyc.server.port (default 8091; 0 = any free port, see getPort()). The SDK stand-in
 * reaches it through the setting hyperkyc.server.url (its base URL). Start alone (after mvn -B -o -q compile):
 *   java -Dhyperkyc.server.port=8091 -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar server.HyperKycServer
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class HyperKycServer {
    private static final Map<String, List<String>> WORKFLOWS = Map.of("vn_ekyc", List.of("id_card", "selfie"));
    /** Each started transaction: its workflow, and its result once the page has ended it. */
    private final Map<String, String> workflowOf = new HashMap<>();
    private final Map<String, JsonObject> results = new HashMap<>();
    private final HttpServer http;

    public HyperKycServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public HyperKycServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int getPort() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort(); }

    /** The result a transaction ended with, or null while it runs (or was never started). */
    public synchronized JsonObject result(String transactionId) { return results.get(transactionId); }

    public static void main(String[] args) throws IOException {
        HyperKycServer server = new HyperKycServer(Integer.getInteger("hyperkyc.server.port", 8091)).start();
        System.out.println("[hyperkyc-server] on " + server.baseUrl());
    }

    private synchronized Object[] handle(String method, String path, String body) {
        String[] parts = path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        if (method.equals("POST") && path.equals("/v1/transaction/start")) {
            JsonObject b = object(body);
            String id = text(b, "transactionId"), workflow = text(b, "workflowId");
            if (id.isBlank()) return error(400, "transactionId is required");
            if (!WORKFLOWS.containsKey(workflow)) return error(400, "Unknown workflow " + workflow);
            if (workflowOf.containsKey(id)) return error(400, "Transaction " + id + " is already started");
            workflowOf.put(id, workflow);
            JsonObject answer = new JsonObject();
            answer.addProperty("transactionId", id);
            return new Object[] {200, answer};
        }
        if (method.equals("GET") && parts.length >= 3 && parts[0].equals("v1") && parts[1].equals("workflow")) {
            List<String> modules = WORKFLOWS.get(parts[2]);
            if (modules == null) return error(404, "Unknown workflow " + parts[2]);
            if (parts.length == 4 && parts[3].equals("page")) return new Object[] {200, page(parts[2], modules)};
            JsonObject answer = new JsonObject();
            answer.addProperty("workflowId", parts[2]);
            JsonArray list = new JsonArray();
            modules.forEach(list::add);
            answer.add("modules", list);
            return new Object[] {200, answer};
        }
        if (method.equals("POST") && parts.length == 4 && parts[1].equals("transaction") && parts[3].equals("finish")) {
            String id = parts[2];
            if (!workflowOf.containsKey(id) || results.containsKey(id)) return error(400, "Transaction " + id + " is not running");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "auto_approved");
            answer.addProperty("transactionId", id);
            answer.addProperty("workflowId", workflowOf.get(id));
            answer.add("details", object(body));
            results.put(id, answer);
            return new Object[] {200, answer};
        }
        return error(404, "Unknown endpoint " + method + " " + path);
    }

    /** The workflow's page: one step a module, then the finish call whose answer goes to the app. */
    private static String page(String workflow, List<String> modules) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + workflow + "</title></head><body>\n"
                + "<h1 id=\"step\"></h1><button id=\"next\" onclick=\"next()\">Continue</button>\n<script>\n"
                + "var modules = " + new com.google.gson.Gson().toJson(modules) + ", at = 0, answers = {}, inputs = {};\n"
                + "var transactionId = new URLSearchParams(location.search).get('transactionId');\n"
                + "function show() { document.getElementById('step').textContent = modules[at]; }\n"
                + "function initData(data, recreated) { inputs = data || {}; show(); }\n"
                + "window.nativePermissionResultCallback = function (granted, reason) { answers[modules[at]] = granted ? 'captured' : reason || 'denied'; };\n"
                + "function next() {\n"
                + "  if (!(modules[at] in answers)) { HyperKycBridge.requestPermission('Camera', '{}'); return; }\n"
                + "  if (++at < modules.length) return show();\n"
                + "  fetch('/v1/transaction/' + encodeURIComponent(transactionId) + '/finish', {method: 'POST', body: JSON.stringify(answers)})\n"
                + "    .then(function (r) { return r.text(); }).then(function (t) { HyperKycBridge.sendData(t); });\n"
                + "}\nshow();\n</script></body></html>\n";
    }

    private static JsonObject object(String body) {
        try { return JsonParser.parseString(body).getAsJsonObject(); } catch (RuntimeException e) { return new JsonObject(); }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static Object[] error(int status, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", text);
        return new Object[] {status, answer};
    }

    private void serve(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] answer = handle(ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
        byte[] out = answer[1].toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("[hyperkyc-server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + answer[0]);
        ex.getResponseHeaders().set("Content-Type", answer[1] instanceof String ? "text/html; charset=utf-8" : "application/json");
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
