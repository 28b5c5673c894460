package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's content server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers GET /a/b with the JSON file data/a/b.json under this folder
 * (stubs/contentserver/data). With an offset (or page) query it pages the file's first array
 * field among "sections", "items" and "data": it sends the slice [offset, offset + size) (size
 * from the query, else the file's "pageSize", else 10) and "offset" = the next offset. "{base}/" in
 * a data file reads as this server's address; other files (images) are sent as they are. With a
 * type query, the paged array keeps only the entries whose "britenixType" is that type.
 * Runs: java -cp target/classes:$GSON contentserver.LocalContentServer [port] (default 8765, the
 * app's content_base_url). Tests: {@link #startShared()} starts one on a free port and points the
 * system property content.base.url at it.
 */
public final class LocalContentServer {
    public static final String BASE_URL_PROPERTY = "content.base.url";
    private static final String[] PAGED = {"sections", "items", "data"};
    private static LocalContentServer shared;
    private static int sharedPort;

    private final HttpServer server;
    private final Path root;

    public LocalContentServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // one slow exchange holds no other
        server.start();
    }

    /** The data folder: the system property content.server.data, else stubs/contentserver/data. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("content.server.data", "stubs/contentserver/data"));
    }

    /** One server for this process, on a free port (again on the same one after stopShared); the base-address setting points at it. */
    public static synchronized String startShared() throws IOException {
        if (shared == null) {
            shared = new LocalContentServer(dataDir(), sharedPort);
            sharedPort = shared.server.getAddress().getPort();
        }
        // Set each time: a test class in another Robolectric sandbox has its own server and may have moved it.
        System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        return shared.baseUrl();
    }

    /** Makes the server unreachable until the next startShared. */
    public static synchronized void stopShared() {
        if (shared != null) shared.stop();
        shared = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body, path = exchange.getRequestURI().getPath().substring(1);
        boolean raw = path.contains(".");
        try {
            Path file = root.resolve(raw ? path : path + ".json").normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !Files.isRegularFile(file)) {
                status = 404;
                body = "{\"errorCode\":404,\"errorMsg\":\"not found\"}";
            } else if (raw) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                return;
            } else {
                JsonElement json = JsonParser.parseString(Files.readString(file).replace("{base}/", baseUrl()));
                body = new Gson().toJson(page(json, query(exchange.getRequestURI().getRawQuery())));
            }
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"errorCode\":500,\"errorMsg\":\"bad data file\"}";
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) map.put(pair.substring(0, i), java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static JsonElement page(JsonElement json, Map<String, String> query) {
        if (!json.isJsonObject()) return json;
        JsonObject doc = json.getAsJsonObject();
        int size = query.containsKey("size") ? Integer.parseInt(query.get("size"))
                : doc.has("pageSize") ? doc.get("pageSize").getAsInt() : 10;
        doc.remove("pageSize");
        int offset;
        if (query.containsKey("offset")) offset = Integer.parseInt(query.get("offset"));
        else if (query.containsKey("page")) offset = Integer.parseInt(query.get("page")) * size;
        else return doc;
        for (String name : PAGED) {
            if (doc.has(name) && doc.get(name).isJsonArray()) {
                JsonArray all = ofType(doc.getAsJsonArray(name), query.get("type")), slice = new JsonArray();
                for (int i = offset; i >= 0 && i < all.size() && slice.size() < size; i++) slice.add(all.get(i));
                doc.add(name, slice); // a negative offset (past the end) gets an empty page
                doc.addProperty("offset", offset + slice.size());
                break;
            }
        }
        return doc;
    }

    /** The entries whose britenixType is the asked type (the text lists are asked by type); all of them when no type is asked. */
    private static JsonArray ofType(JsonArray all, String type) {
        if (type == null) return all;
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            JsonElement t = e.isJsonObject() ? e.getAsJsonObject().get("britenixType") : null;
            if (t == null || t.getAsString().equals(type)) kept.add(e);
        }
        return kept;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        LocalContentServer s = new LocalContentServer(dataDir(), port);
        System.out.println("content server at " + s.baseUrl() + " serving " + s.root);
    }
}
