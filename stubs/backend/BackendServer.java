// Stands in for the app's backend (the hosts in unnamed.ApiUrls): a small HTTP server on 127.0.0.1.
// Files shipped under backend/content/ are served as they are (images, say); content endpoints
// answer from the JSON files there; every other path is a store that keeps what is posted to it and
// returns what was stored.
// Start: java backend.BackendServer [port]; run the app with -Dbackend.url=http://127.0.0.1:PORT/.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    /** Answers one request: the path without the leading slash, and the posted JSON object. */
    public interface Endpoint {
        JsonElement answer(String path, JsonObject body) throws IOException;
    }

    private static final Gson gson = new Gson();
    private static final Map<String, Endpoint> endpoints = new HashMap<>();
    private static final Map<String, List<JsonObject>> store = new HashMap<>();

    static {
        endpoints.put("prayer/content", content("prayer/content"));
        endpoints.put("prayer/times", new PrayTimesEndpoint());
        endpoints.put("prayer/qiblat", new QiblatEndpoint());
        endpoints.put("system/env/app", new AppEnvEndpoint());
        endpoints.put("quran/titles", content("quran/titles"));
        endpoints.put("quran/list-trans", new TranslationsEndpoint());
        endpoints.put("quran/list-pair", new TranslationsEndpoint()); // the verses with their translation: the postcard takes the translation
        endpoints.put("quran/juzinfos", content("quran/juzinfos"));
        endpoints.put("quran/theme", new QiblatEndpoint("quran/theme", "theme", "preview"));
        endpoints.put("quran/list-pair", new VersesEndpoint());
        endpoints.put("system/premium/code", new PremiumCodeEndpoint());
        endpoints.put("doa/content", new DoaContentEndpoint());
        endpoints.put("resource/base", new ResourceEndpoint());
        endpoints.put("content/post/list", new NewsFeedEndpoint());
        endpoints.put("content/post/detail", new NewsDetailEndpoint());
        endpoints.put("content/post/notification", new NotificationsEndpoint());
        endpoints.put("content/post/author", new AuthorFeedEndpoint()); // and content/post/author/{id}[/{userId}]
        CommentEndpoint.register(endpoints);
        WalletEndpoint.register(endpoints);
        AuthorsEndpoint.register(endpoints);
        TopicPostsEndpoint.register(endpoints); // and content/post/topic/{topicId}/{ugcId|all}
        endpoints.put("system/device/invitation", new InvitationEndpoint());
        endpoints.put("system/device/init", endpoints.get("system/device/invitation"));
        endpoints.put("directory/nearby", new DirectoryEndpoint());
        endpoints.put("directory/detail", new DirectoryEndpoint());
        endpoints.put("gcard/items", new QiblatEndpoint("gcard/items", "path"));
        endpoints.put("geocoding", new GeocodingEndpoint()); // geocoding/v5/mapbox.places/{input}.json
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) until stop is called on the result. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server;
    }

    /** For the tests and the start command: one stand-in for this JVM, named by backend.url. */
    public static synchronized void startOnce() throws IOException {
        if (System.getProperty("backend.url") == null) {
            System.setProperty("backend.url", url(start(0)));
        }
    }

    /** The value for -Dbackend.url. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend.url=" + url(server));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            InputStream file = path.matches(".*\\.\\w+") ? BackendServer.class.getResourceAsStream("/backend/content/" + path) : null;
            if (file != null) {
                send(exchange, 200, guessType(path), file.readAllBytes());
                return;
            }
            if (path.startsWith("feedback/upload")) {
                FeedbackUploadEndpoint.handle(exchange, path);
                return;
            }
            if (TopicPostsEndpoint.uploaded(path) != null || path.equals("file/upload")) {
                byte[] bytes = path.equals("file/upload") ? gson.toJson(TopicPostsEndpoint.upload(exchange)).getBytes(StandardCharsets.UTF_8) : TopicPostsEndpoint.uploaded(path);
                send(exchange, 200, path.equals("file/upload") ? "application/json; charset=utf-8" : "image/jpeg", bytes);
                return;
            }
            String text = read(exchange.getRequestBody());
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Endpoint endpoint = endpoints.get(path.startsWith("content/post/author/") ? "content/post/author" : path.startsWith("content/post/topic/") ? "content/post/topic" : path.startsWith("geocoding/") ? "geocoding" : path);
            answer = endpoint != null ? endpoint.answer(path, body) : stored(exchange.getRequestMethod(), path, body);
        } catch (RuntimeException | IOException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("status", 0);
            error.addProperty("msg", String.valueOf(e.getMessage()));
            answer = error;
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String guessType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }

    /** The file parts of a multipart body, each part's bytes as sent. */
    static List<byte[]> fileParts(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps one char per byte, so the text gives back the bytes it was made of.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        List<byte[]> files = new ArrayList<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("filename=")) continue;
            files.add(part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    /** The bodies posted to a stored path so far. */
    static List<JsonObject> posted(String path) {
        synchronized (store) {
            return new ArrayList<>(store.getOrDefault(path, new ArrayList<>()));
        }
    }

    /**
     * A shipped post as it is served: with its share link, the comments kept on it, and its likes,
     * shares and poll votes after what was posted on it.
     */
    static JsonObject served(JsonObject shipped) {
        JsonObject post = shipped.deepCopy();
        String id = post.get("id").getAsString();
        post.addProperty("shareUrl", System.getProperty("backend.url", "/") + "post?id=" + id);
        post.addProperty("comments", CommentEndpoint.count(id));
        for (JsonObject like : posted("content/post/like")) {
            if (id.equals(like.get("id").getAsString())) add(post, "likes", like.get("like").getAsBoolean() ? 1 : -1);
        }
        for (JsonObject share : posted("content/post/share")) {
            if (id.equals(share.get("id").getAsString())) add(post, "shares", 1);
        }
        for (String action : new String[]{"vote", "unvote"}) {
            for (JsonObject vote : posted("content/poll/" + action)) {
                if (!id.equals(vote.get("id").getAsString()) || !post.has("polls")) continue;
                for (JsonElement poll : post.getAsJsonArray("polls")) {
                    if (poll.getAsJsonObject().get("index").getAsInt() == vote.get("index").getAsInt()) add(poll.getAsJsonObject(), "vote", action.equals("vote") ? 1 : -1);
                }
            }
        }
        return post;
    }

    private static void add(JsonObject item, String count, int change) {
        item.addProperty(count, (item.has(count) ? item.get(count).getAsInt() : 0) + change);
    }

    /**
     * A POST keeps the body (with an id, unless it names one, and the time it came) under its path
     * and answers it back as data; a GET answers everything kept under the path.
     */
    private static JsonElement stored(String method, String path, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        synchronized (store) {
            List<JsonObject> items = store.computeIfAbsent(path, p -> new ArrayList<>());
            if ("GET".equals(method)) {
                JsonArray all = new JsonArray();
                items.forEach(all::add);
                answer.add("data", all);
            } else {
                JsonObject item = body.deepCopy();
                if (!item.has("id")) item.addProperty("id", String.valueOf(items.size() + 1));
                item.addProperty("createdAt", System.currentTimeMillis());
                items.add(item);
                answer.add("data", item);
            }
        }
        return answer;
    }

    /**
     * Serves backend/content/NAME.json ({"lastModifiedDate": ..., "contents": [...]}). A client
     * that posts a lastModifiedDate not older than the file's gets the date with no contents, so
     * it keeps what it holds.
     */
    public static Endpoint content(String name) {
        return (path, body) -> {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/content/" + name + ".json");
            if (in == null) throw new IOException("no content " + name);
            JsonObject file = JsonParser.parseString(read(in)).getAsJsonObject();
            String known = body.has("lastModifiedDate") && !body.get("lastModifiedDate").isJsonNull()
                    ? body.get("lastModifiedDate").getAsString().trim() : "";
            if (!known.isEmpty() && Long.parseLong(known) >= file.get("lastModifiedDate").getAsLong()) {
                file.add("contents", new JsonArray());
            }
            return file;
        };
    }

    private static String read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) text.append(buffer, 0, n);
            return text.toString();
        }
    }
}
