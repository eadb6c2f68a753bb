// Stand-in for the radio API server (http://radio-api.example/backendradiov6//api.php) that the app downloads its lists from.
package radioapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RadioApi {
    private final JsonObject catalog;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private RadioApi(String catalogPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(catalogPath)), StandardCharsets.UTF_8);
        catalog = JsonParser.parseString(text).getAsJsonObject();
        // Port 0 lets the system pick a free port on the loopback address, so callers must read it
        // from port(), unlike the real server, which sits at a fixed remote host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static RadioApi start() {
        String path = System.getProperty("radio.catalog", "stubs/radio-api/catalog.json");
        try {
            return new RadioApi(path);
        } catch (IOException e) {
            throw new RuntimeException("cannot start the radio API stand-in with catalog " + path, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            if (path.endsWith("/api.php") && query == null) {
                JsonArray app = new JsonArray();
                app.add(strings(catalog.getAsJsonObject("app")));
                sendJson(ex, app);
            } else if (path.endsWith("/api.php") && query.equals("cities")) {
                sendJson(ex, cities());
            } else if (path.endsWith("/api.php") && query.equals("trending")) {
                sendJson(ex, trending());
            } else if (path.endsWith("/api.php") || path.startsWith("/images/")
                    || catalog.getAsJsonArray("off_air").contains(new JsonPrimitive(path))) {
                ex.sendResponseHeaders(404, -1);
            } else {
                stream(ex);
            }
        } finally {
            ex.close();
        }
    }

    private JsonArray cities() {
        JsonArray out = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("cities")) {
            JsonObject city = strings(c.getAsJsonObject(), "radios");
            JsonArray radios = new JsonArray();
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("radios")) {
                radios.add(strings(r.getAsJsonObject(), "views"));
            }
            city.add("radios", radios);
            out.add(city);
        }
        return out;
    }

    private JsonArray trending() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : catalog.getAsJsonArray("cities")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("radios")) {
                all.add(r.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(b.get("views").getAsLong(), a.get("views").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject trend = new JsonObject();
            trend.addProperty("id", String.valueOf(i + 1));
            trend.addProperty("radio_id", all.get(i).get("id").getAsString());
            trend.addProperty("count", all.get(i).get("views").getAsString());
            JsonObject item = new JsonObject();
            item.add("trend", trend);
            item.add("radio", strings(all.get(i), "views"));
            out.add(item);
        }
        return out;
    }

    /** Copies an object's fields as strings, leaving out the given keys. */
    private static JsonObject strings(JsonObject from, String... skip) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!Arrays.asList(skip).contains(e.getKey())) {
                out.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, JsonArray items) throws IOException {
        JsonObject body = new JsonObject();
        body.add("ONLINE_RADIO", items);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void stream(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        // Length 0 starts a chunked body that never ends on its own; it carries only zero bytes,
        // 4096 every 100 ms, unlike a live station, which sends encoded audio.
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        try {
            while (true) {
                out.write(new byte[4096]);
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // the client hung up (or the stand-in was stopped): the stream just ends
        }
    }
}
