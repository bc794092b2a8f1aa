/*
 * Stand-in for the academy's web API, which can't be had here. It serves the app's Retrofit calls
 * (base URL http://127.0.0.1:<port>/api/) from one in-memory Store seeded from stubs/api/seed:
 * what one call stores, the next reads. Each area registers its endpoints in its *Routes class.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** One endpoint: its result is sent as the HTTP 200 JSON body. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        store.loadSeed(Paths.get(System.getProperty("api.seed", "stubs/api/seed")));
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        CommonRoutes.register(this);
        EnquiryRoutes.register(this);
        RegistrationRoutes.register(this);
        FollowUpRoutes.register(this);
        BatchRoutes.register(this);
        AttendanceRoutes.register(this);
        InvoiceRoutes.register(this);
        PurchaseOrderRoutes.register(this);
        SmsRoutes.register(this);
        CertificateRoutes.register(this);
        ProfileRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public Store store() {
        return store;
    }

    /** path is relative to /api/, e.g. "v1/loginUser" or "saveOrUpdateBatch.sip". */
    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Handler h = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(5));
            if (h == null) throw new ApiError(404, "Not found");
            Request r = new Request(ex, store);
            synchronized (store) { // one handler at a time: handlers use the tables freely
                out = h.handle(r);
            }
        } catch (ApiError e) {
            code = e.code;
            out = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e));
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A JSON object from key, value, key, value... (nulls are left out of the JSON). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {success:true, message:"", responseData}; true also reads as "true" in String success fields. */
    public static Map<String, Object> ok(Object responseData) {
        return map("success", true, "message", "", "responseData", responseData);
    }

    /** The usual list answer: responseData = [ { listKey: rows } ]. */
    public static Map<String, Object> okList(String listKey, List<?> rows) {
        return ok(List.of(map(listKey, rows)));
    }

    /** {success:false, message}. */
    public static Map<String, Object> fail(String message) {
        return map("success", false, "message", message);
    }

    /** {success:false, message, responseData:""}: CommonAPIResponseModel screens show only replies with responseData. */
    public static Map<String, Object> failCommon(String message) {
        return map("success", false, "message", message, "responseData", "");
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(api.baseUrl());
        Thread.currentThread().join();
    }
}
