/*
 * Backend stand-in (the app's real backend cannot be had here; see README): a small HTTP server
 * for every call of RetrofitFreeApiService, RetrofitFullApiService and RetrofitAuthenticatorService.
 * The catalog comes from catalog.json beside this file; users, tokens, purchases and changes are
 * its own state. Start it with: StubBackend [port] (0 or none picks a free port).
 */
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubBackend {

    public static final String DATA_FILE = "stubs/stubbackend/catalog.json";

    private static final String[] KINDS = {"series", "books", "modules", "units", "groups", "words", "slides", "questions"};

    private final Gson gson = new Gson();

    private final HttpServer server;

    private final JsonObject catalog;

    /** Every catalog object by id, with the array that holds it; ids are unique across kinds. */
    private final Map<Long, JsonObject> objects = new HashMap<>();

    private final Map<Long, JsonArray> holders = new HashMap<>();

    private final Map<Long, String> kinds = new HashMap<>();

    /** Creation and change times; objects of the data file count as made at the epoch. */
    private final Map<Long, Instant> created = new HashMap<>();

    private final Map<Long, Instant> updated = new HashMap<>();

    private final List<Object[]> removals = new ArrayList<>();

    private final Map<String, String> passwords = new HashMap<>();

    private final Map<String, Object[]> accessTokens = new HashMap<>();

    private final Map<String, String> refreshTokens = new HashMap<>();

    private final Set<String> syncedProducts = new HashSet<>();

    private volatile boolean reachable = true;

    private long tokenLifetimeMillis = Long.getLong("stub.token.lifetime.ms", 3_600_000L);

    public StubBackend(int port) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        index(catalog, "series");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + url());
    }

    public static void main(String[] args) throws IOException {
        new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** While unreachable, every connection is dropped unanswered, as by a network that is down. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** Changes a field of a catalog object, which then counts as updated now. */
    public synchronized void change(long id, String field, String value) {
        objects.get(id).addProperty(field, value);
        updated.put(id, Instant.now());
    }

    /** Removes a catalog object; the next last_update calls list it as removed. */
    public synchronized void remove(long id) {
        holders.get(id).remove(objects.get(id));
        removals.add(new Object[]{kinds.get(id), id, Instant.now()});
        objects.remove(id);
    }

    private void index(JsonObject parent, String kind) {
        if (!parent.has(kind)) {
            return;
        }
        JsonArray array = parent.getAsJsonArray(kind);
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            long id = object.get("id").getAsLong();
            objects.put(id, object);
            holders.put(id, array);
            kinds.put(id, kind);
            created.put(id, Instant.EPOCH);
            updated.put(id, Instant.EPOCH);
            for (String child : KINDS) {
                index(object, child);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (!reachable) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.startsWith("/api/v1/")) {
                boolean series = path.equals("/api/v1/series");
                if (!signed(exchange, series)) {
                    error(exchange, 401, 708, "Wrong request signature");
                } else if (series) {
                    json(exchange, 200, changes(catalog, "series", since(query), new String[]{"series", "books"}, 1));
                } else if (path.equals("/api/v1/modules")) {
                    json(exchange, 200, changes(objects.get(Long.parseLong(query.get("book_id"))), "modules", since(query), new String[]{"modules", "units"}, 1));
                } else if (path.equals("/api/v1/groups")) {
                    json(exchange, 200, changes(objects.get(Long.parseLong(query.get("unit_id"))), "groups", since(query), new String[]{"groups", "words", "slides", "questions"}, 3));
                } else if (path.startsWith("/api/v1/book/")) {
                    bookContent(exchange, Long.parseLong(path.substring("/api/v1/book/".length())));
                } else if (path.equals("/api/v1/verify_android_payment")) {
                    verify(exchange, parse(body).get("product_identifier"));
                } else {
                    error(exchange, 404, 700, "Not found");
                }
            } else if (path.startsWith("/content/")) {
                content(exchange, Long.parseLong(path.substring("/content/".length()).replace(".zip", "")));
            } else if (path.equals("/api/v2/auth/token")) {
                token(exchange, JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/api/v2/users")) {
                register(exchange, JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/api/v2/users/password")) {
                String email = JsonParser.parseString(body).getAsJsonObject().get("email").getAsString();
                if (passwords.containsKey(email)) {
                    json(exchange, 200, new JsonObject());
                } else {
                    error(exchange, 404, 700, "No user with this e-mail");
                }
            } else if (user(exchange) == null) {
                error(exchange, 401, 708, "Unauthorized");
            } else if (path.equals("/api/v2/users/password/change")) {
                changePassword(exchange, user(exchange), JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/api/v2/synchronization_payments")) {
                for (JsonElement id : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("inapp_ids")) {
                    syncedProducts.add(id.getAsString());
                }
                json(exchange, 200, new JsonObject());
            } else {
                error(exchange, 404, 700, "Not found");
            }
        } catch (RuntimeException e) {
            log("failed: " + e);
            error(exchange, 400, 700, String.valueOf(e.getMessage()));
        }
    }

    /** The v1 signature: SHA-256 of the reversed nonce, with "+free" after it for all but series. */
    private boolean signed(HttpExchange exchange, boolean series) {
        String nonce = exchange.getRequestHeaders().getFirst("secret");
        String password = exchange.getRequestHeaders().getFirst("password");
        if (nonce == null || password == null) {
            return false;
        }
        String input = new StringBuilder(nonce).reverse() + (series ? "" : "+free");
        return sha256(input).equals(password);
    }

    private Instant since(Map<String, String> query) {
        String lastUpdate = query.get("last_update");
        return lastUpdate == null ? null : OffsetDateTime.parse(lastUpdate).toInstant();
    }

    /**
     * created: children made after since; updated: those older that changed, or whose own
     * children changed; removed: ids of the given kinds removed after since.
     */
    private JsonObject changes(JsonObject parent, String kind, Instant since, String[] removedKinds, int depth) {
        JsonArray createdList = new JsonArray();
        JsonArray updatedList = new JsonArray();
        for (JsonElement element : parent.getAsJsonArray(kind)) {
            JsonObject object = element.getAsJsonObject();
            long id = object.get("id").getAsLong();
            if (since == null || created.get(id).isAfter(since)) {
                createdList.add(present(object, kind));
            } else if (changedAfter(object, since, depth)) {
                updatedList.add(present(object, kind));
            }
        }
        JsonObject removed = new JsonObject();
        for (String removedKind : removedKinds) {
            JsonArray ids = new JsonArray();
            for (Object[] removal : removals) {
                if (removal[0].equals(removedKind) && (since == null || ((Instant) removal[2]).isAfter(since))) {
                    ids.add((Long) removal[1]);
                }
            }
            removed.add(removedKind, ids);
        }
        JsonObject response = new JsonObject();
        response.add("created", createdList);
        response.add("updated", updatedList);
        response.add("removed", removed);
        return response;
    }

    private boolean changedAfter(JsonObject object, Instant since, int depth) {
        if (updated.get(object.get("id").getAsLong()).isAfter(since)) {
            return true;
        }
        for (String child : KINDS) {
            if (depth > 0 && object.has(child)) {
                for (JsonElement element : object.getAsJsonArray(child)) {
                    if (changedAfter(element.getAsJsonObject(), since, depth - 1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** What the API sends of an object: series with their books, books with counts, units with counts. */
    private JsonObject present(JsonObject object, String kind) {
        JsonObject copy = object.deepCopy();
        if (kind.equals("series")) {
            copy.addProperty("cover_url", url() + object.get("cover_url").getAsString());
            JsonArray books = new JsonArray();
            for (JsonElement book : object.getAsJsonArray("books")) {
                books.add(present(book.getAsJsonObject(), "books"));
            }
            copy.add("books", books);
        } else if (kind.equals("books")) {
            int units = 0;
            for (JsonElement module : object.getAsJsonArray("modules")) {
                units += module.getAsJsonObject().getAsJsonArray("units").size();
            }
            copy.remove("modules");
            copy.addProperty("modules", object.getAsJsonArray("modules").size());
            copy.addProperty("units", units);
            copy.addProperty("cover_url", url() + object.get("cover_url").getAsString());
            copy.addProperty("updated_at", updated.get(object.get("id").getAsLong()).toString());
            copy.addProperty("is_bought", object.get("is_bought").getAsBoolean() || syncedProducts.contains(object.get("inapp_id").getAsString()));
        } else if (kind.equals("modules")) {
            JsonArray units = new JsonArray();
            for (JsonElement unit : object.getAsJsonArray("units")) {
                units.add(present(unit.getAsJsonObject(), "units"));
            }
            copy.add("units", units);
        } else if (kind.equals("units")) {
            int exercises = 0;
            for (JsonElement group : object.getAsJsonArray("groups")) {
                JsonObject g = group.getAsJsonObject();
                exercises += g.getAsJsonArray("words").size() + g.getAsJsonArray("slides").size() + g.getAsJsonArray("questions").size();
            }
            copy.addProperty("groups_count", object.getAsJsonArray("groups").size());
            copy.addProperty("exercises_count", exercises);
            copy.remove("groups");
        }
        return copy;
    }

    private void bookContent(HttpExchange exchange, long bookId) throws IOException {
        JsonObject book = objects.get(bookId);
        if (book == null) {
            error(exchange, 404, 700, "No such book");
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", bookId);
        response.add("modules", book.getAsJsonArray("modules"));
        json(exchange, 200, response);
    }

    /** A bought book's product id, or its series', verifies; anything else is refused. */
    private void verify(HttpExchange exchange, String productId) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement series : catalog.getAsJsonArray("series")) {
            String seriesId = series.getAsJsonObject().get("inapp_id").getAsString();
            for (JsonElement element : series.getAsJsonObject().getAsJsonArray("books")) {
                JsonObject book = element.getAsJsonObject();
                String bookId = book.get("inapp_id").getAsString();
                boolean bought = book.get("is_bought").getAsBoolean() || syncedProducts.contains(bookId) || syncedProducts.contains(seriesId);
                if (bought && (productId.equals(bookId) || productId.equals(seriesId))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("product_id", bookId);
                    item.addProperty("download_url", url() + "/content/" + book.get("id").getAsLong() + ".zip");
                    items.add(item);
                }
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", items.size() > 0 ? 0 : 705);
        if (items.size() > 0) {
            response.add("data", items);
        } else {
            JsonArray errors = new JsonArray();
            errors.add("The payment for " + productId + " could not be verified");
            response.add("errors", errors);
        }
        json(exchange, 200, response);
    }

    /** The book's content zip: one STORED entry "<mp3 path>.mp3" for every mp3 path it names. */
    private void content(HttpExchange exchange, long bookId) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            Set<String> paths = new HashSet<>();
            collectMp3(objects.get(bookId), paths);
            for (String path : paths) {
                byte[] audio = ("ID3 placeholder audio " + path).getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(path + ".mp3");
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(audio.length);
                CRC32 crc = new CRC32();
                crc.update(audio);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(audio);
                out.closeEntry();
            }
        }
        byte[] bytes = zip.toByteArray();
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = bytes.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            from = Integer.parseInt(parts[0]);
            to = parts[1].isEmpty() ? to : Math.min(to, Integer.parseInt(parts[1]));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/zip");
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
        // Sent 1 KB at a time, as over a slow network, so that a download reports its progress.
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at <= to; at += 1024) {
                out.write(bytes, at, Math.min(1024, to - at + 1));
                out.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void collectMp3(JsonObject object, Set<String> paths) {
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            if (field.getKey().endsWith("mp3") && field.getValue().isJsonPrimitive()) {
                paths.add(field.getValue().getAsString());
            } else if (field.getValue().isJsonArray()) {
                for (JsonElement element : field.getValue().getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        collectMp3(element.getAsJsonObject(), paths);
                    }
                }
            }
        }
    }

    private void register(HttpExchange exchange, JsonObject request) throws IOException {
        String email = request.get("email").getAsString();
        String password = request.get("password").getAsString();
        if (passwords.containsKey(email)) {
            error(exchange, 422, 422, "This e-mail is already taken");
        } else if (password.length() < 6) {
            error(exchange, 422, 703, "The password is too short");
        } else {
            passwords.put(email, password);
            json(exchange, 201, new JsonObject());
        }
    }

    private void token(HttpExchange exchange, JsonObject request) throws IOException {
        String email;
        if ("refresh_token".equals(request.get("grant_type").getAsString())) {
            email = refreshTokens.remove(request.get("refresh_token").getAsString());
            if (email == null) {
                error(exchange, 400, 708, "Invalid refresh token");
                return;
            }
        } else {
            email = request.get("email").getAsString();
            if (!request.get("password").getAsString().equals(passwords.get(email))) {
                error(exchange, 400, 704, "Wrong e-mail or password");
                return;
            }
        }
        JsonObject response = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Object[]{email, System.currentTimeMillis() + tokenLifetimeMillis});
        refreshTokens.put(refresh, email);
        response.addProperty("access_token", access);
        response.addProperty("refresh_token", refresh);
        json(exchange, 200, response);
    }

    /** The e-mail of a valid, unexpired bearer token, or null. */
    private String user(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] token = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
        return token == null || (Long) token[1] < System.currentTimeMillis() ? null : (String) token[0];
    }

    private void changePassword(HttpExchange exchange, String email, JsonObject request) throws IOException {
        if (!request.get("current_password").getAsString().equals(passwords.get(email))) {
            error(exchange, 422, 706, "The current password is wrong");
        } else if (request.get("password").getAsString().length() < 6) {
            error(exchange, 422, 703, "The password is too short");
        } else {
            passwords.put(email, request.get("password").getAsString());
            json(exchange, 200, new JsonObject());
        }
    }

    private void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(exchange, status, body);
    }

    private void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty() && !encoded.startsWith("{")) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                try {
                    values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    private static String sha256(String input) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void log(String message) {
        System.out.println("[stub backend] " + message);
    }
}
