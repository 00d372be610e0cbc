/*
 * Stands in for the wallet backend: small JSON helpers (Gson tree) used by the stand-in server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {}

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The string at a dotted path ("method.bank.otp"), or "" when absent or null. */
    static String str(JsonObject o, String path) {
        JsonElement e = at(o, path);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String path) {
        String s = str(o, path);
        try { return s.isEmpty() ? 0 : Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static JsonObject objAt(JsonObject o, String path) {
        JsonElement e = at(o, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        return e;
    }
}
