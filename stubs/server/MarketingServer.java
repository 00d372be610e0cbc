/*
 * Stands in for the marketing SDK's backend (the SDK maker's data centre, which can't be had): a small
 * HTTP server on 127.0.0.1 that holds in-app campaigns and receives the SDK's batches. Each campaign is
 * its meta (what the in-app meta sync lists) and its payload (what a campaign fetch returns); a batch of
 * tracked events and attributes, or of test in-app events, is kept as it came, per app id; a data batch's
 * query_params.unique_id names the user (device) it holds data of, until that user is deleted.
 *   GET  /v1/inapp/meta                  {"campaigns":[meta, ...]} of the unexpired campaigns
 *   GET  /v1/inapp/campaign/{id}         the campaign's payload; 404 {"description":...} for an unknown id
 *   GET  /v1/inapp/test/campaign/{id}    the same, for a test campaign
 *   POST /v2/sdkapibatch/{appId}         a data batch: {"result":"success"}
 *   POST /v1/inapp/test/events           a batch of test in-app events: {"result":"success"}
 *   POST /v1/sdk/user/delete             {"app_id", "unique_id", ...}: the user's data is dropped, {"result":"success"};
 *                                        404 for a user it holds no data of
 * Port: system property marketing.server.port (default 8090; 0 = any free port, see getPort()). The SDK
 * reaches it through the setting marketing.server.url (its base URL). Start alone (after mvn -B -o -q compile):
 *   java -Dmarketing.server.port=8090 -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar server.MarketingServer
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MarketingServer {
    /** One received batch: the app id it was sent for and its body. */
    public record Batch(String appId, JsonObject body) { }

    private final Map<String, JsonObject[]> campaigns = new LinkedHashMap<>();
    private final List<Batch> batches = new ArrayList<>();
    /** The users it holds data of, as "appId/unique id". */
    private final java.util.Set<String> users = new java.util.LinkedHashSet<>();
    private final HttpServer http;

    public MarketingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public MarketingServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int getPort() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort(); }

    /** Holds a campaign: its meta (with "campaign_id") and the payload a fetch of that id returns. */
    public synchronized void addCampaign(JsonObject meta, JsonObject payload) {
        campaigns.put(meta.get("campaign_id").getAsString(), new JsonObject[] {meta, payload});
    }

    /** The batches received so far, oldest first. */
    public synchronized List<Batch> batches() { return new ArrayList<>(batches); }

    /** Whether it holds data of the user (device) with this unique id for the app. */
    public synchronized boolean hasUser(String appId, String uniqueId) { return users.contains(appId + "/" + uniqueId); }

    public static void main(String[] args) throws IOException {
        MarketingServer server = new MarketingServer(Integer.getInteger("marketing.server.port", 8090)).start();
        System.out.println("[marketing-server] on " + server.baseUrl());
    }

    private synchronized Object[] handle(String method, String path, String body) {
        String[] parts = path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        if (method.equals("GET") && path.endsWith("/v1/inapp/meta")) {
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject[] campaign : campaigns.values())
                if (!campaign[0].has("expiry_time") || campaign[0].get("expiry_time").getAsLong() > now) list.add(campaign[0]);
            JsonObject answer = new JsonObject();
            answer.add("campaigns", list);
            return new Object[] {200, answer};
        }
        if (method.equals("GET") && parts.length >= 4 && parts[0].equals("v1") && parts[1].equals("inapp")
                && parts[parts.length - 2].equals("campaign")) {
            JsonObject[] campaign = campaigns.get(parts[parts.length - 1]);
            if (campaign == null) return new Object[] {404, description("No campaign " + parts[parts.length - 1])};
            return new Object[] {200, campaign[1]};
        }
        if (method.equals("POST") && (path.startsWith("/v2/sdkapibatch/") || path.equals("/v1/inapp/test/events"))) {
            JsonObject json;
            try { json = JsonParser.parseString(body).getAsJsonObject(); }
            catch (RuntimeException e) { return new Object[] {400, description("Body is not a JSON object")}; }
            batches.add(new Batch(parts.length > 2 && parts[0].equals("v2") ? parts[2] : "", json));
            JsonObject query = json.has("query_params") ? json.getAsJsonObject("query_params") : null;
            if (query != null && query.has("unique_id") && parts[0].equals("v2")) users.add(parts[2] + "/" + query.get("unique_id").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            return new Object[] {200, answer};
        }
        if (method.equals("POST") && path.equals("/v1/sdk/user/delete")) {
            JsonObject json;
            try { json = JsonParser.parseString(body).getAsJsonObject(); }
            catch (RuntimeException e) { return new Object[] {400, description("Body is not a JSON object")}; }
            String user = (json.has("app_id") ? json.get("app_id").getAsString() : "") + "/" + (json.has("unique_id") ? json.get("unique_id").getAsString() : "");
            if (!users.remove(user)) return new Object[] {404, description("No user " + user)};
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            return new Object[] {200, answer};
        }
        return new Object[] {404, description("Unknown endpoint " + method + " " + path)};
    }

    private static JsonObject description(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("description", text);
        return answer;
    }

    private void serve(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] answer = handle(ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
        byte[] out = answer[1].toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("[marketing-server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + answer[0]);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
