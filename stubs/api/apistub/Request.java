/*
 * Part of the web API stand-in: one HTTP request as the handlers see it (headers, query, JSON body).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> query = new HashMap<>();
    private final JsonElement body;
    private final Store store;

    Request(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.get(0)));
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement parsed;
        try {
            parsed = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            parsed = JsonNull.INSTANCE;
        }
        body = parsed;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** Query parameter, or null when absent. */
    public String q(String name) {
        return query.get(name);
    }

    /** Query parameter as an int, 0 when absent or not a number. */
    public int qi(String name) {
        return Store.num(query.get(name));
    }

    /** The body when it is a JSON object, else an empty one. */
    public JsonObject body() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** Body field as text, "" when absent. */
    public String str(String key) {
        return Store.str(body(), key);
    }

    /** Body field as an int, 0 when absent or not a number. */
    public int num(String key) {
        return Store.num(body(), key);
    }

    public Store store() {
        return store;
    }

    /** The "authorizedToken" header must be a token that login issued. */
    public void requireToken() throws ApiError {
        if (!store.validToken(header("authorizedToken"))) throw new ApiError(401, "Invalid or expired token");
    }
}
