// Stand-in for the app's backend (FoodAPIService and the recommend address) and for the crawler's
// source and upload servers: one small HTTP server on 127.0.0.1 serving the recipes of post.json
// and categories.json, counting views, recording notification opens and storing uploads.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths, relative to the base URL start() returns:
 * GET post?uuid= ({data: post}), GET suggestion, GET keyword, POST view and POST notification
 * ({id}), GET popular, GET recommend, POST source/posts ({cat_id, offset}: 30 posts a page) and
 * POST upload (stores the body, answers "ok").
 */
public class StubBackend {
    private static final int PAGE_SIZE = 30;

    private final Gson gson = new Gson();
    private final List<JsonObject> posts;
    private final List<JsonObject> categories;
    private final Map<String, Integer> views = new HashMap<>();
    private final List<String> notificationOpens = new ArrayList<>();
    private final List<JsonObject> uploads = new ArrayList<>();
    private final Map<String, List<Integer>> failures = new HashMap<>();
    private HttpServer server;

    /** Serves the app's own assets; tests run from the project root. */
    public StubBackend() throws IOException {
        this(Paths.get("src/main/assets/post.json"), Paths.get("src/main/assets/categories.json"));
    }

    public StubBackend(Path postJson, Path categoriesJson) throws IOException {
        posts = read(postJson);
        categories = read(categoriesJson);
    }

    /** Starts on a free port and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int viewCount(String uuid) {
        return views.getOrDefault(uuid, 0);
    }

    public synchronized List<String> notificationOpens() {
        return new ArrayList<>(notificationOpens);
    }

    public synchronized List<JsonObject> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The next request to path (e.g. "source/posts") is dropped without an answer. */
    public synchronized void failNext(String path) {
        failNext(path, 0);
    }

    /** The next request to path fails with this HTTP status (0: dropped without an answer). */
    public synchronized void failNext(String path, int status) {
        failures.computeIfAbsent(path, key -> new ArrayList<>()).add(status);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        List<Integer> failing = failures.get(path);
        if (failing != null && !failing.isEmpty()) {
            int status = failing.remove(0);
            if (status > 0) {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
            return;
        }
        JsonElement answer = null;
        switch (path) {
            case "post":
                JsonObject post = findByUuid(query(exchange).get("uuid"));
                answer = post == null ? null : data(post);
                break;
            case "suggestion":
                List<JsonObject> shuffled = new ArrayList<>(posts);
                Collections.shuffle(shuffled);
                answer = array(shuffled.subList(0, Math.min(10, shuffled.size())));
                break;
            case "keyword":
                answer = keywords();
                break;
            case "view":
                views.merge(body(exchange).get("id").getAsString(), 1, Integer::sum);
                answer = new JsonObject();
                break;
            case "notification":
                notificationOpens.add(body(exchange).get("id").getAsString());
                answer = new JsonObject();
                break;
            case "popular":
                answer = popular();
                break;
            case "recommend":
                answer = recommend();
                break;
            case "source/posts":
                answer = page(body(exchange));
                break;
            case "upload":
                uploads.add(body(exchange));
                answer = new JsonPrimitive("ok");
                break;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private JsonObject findByUuid(String uuid) {
        for (JsonObject post : posts) {
            if (post.get("uuid").getAsString().equals(uuid)) {
                return post;
            }
        }
        return null;
    }

    /** The ten words most used in the titles, most used first. */
    private JsonArray keywords() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject post : posts) {
            for (String word : post.get("title").getAsString().toLowerCase().split("\\s+")) {
                counts.merge(word, 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray result = new JsonArray();
        for (String word : words.subList(0, Math.min(10, words.size()))) {
            result.add(word);
        }
        return result;
    }

    /** The viewed posts, most viewed first, each as {post, countView}. */
    private JsonArray popular() {
        List<JsonObject> viewed = new ArrayList<>();
        for (JsonObject post : posts) {
            if (views.containsKey(post.get("uuid").getAsString())) {
                viewed.add(post);
            }
        }
        viewed.sort((a, b) -> views.get(b.get("uuid").getAsString()) - views.get(a.get("uuid").getAsString()));
        JsonArray result = new JsonArray();
        for (JsonObject post : viewed) {
            JsonObject popular = new JsonObject();
            popular.add("post", post);
            popular.addProperty("countView", views.get(post.get("uuid").getAsString()));
            result.add(popular);
        }
        return result;
    }

    /** One group per category that has posts, titled with the category's name. */
    private JsonObject recommend() {
        JsonArray groups = new JsonArray();
        for (JsonObject category : categories) {
            List<JsonObject> list = byCategory(category.get("id").getAsString());
            if (!list.isEmpty()) {
                JsonObject group = new JsonObject();
                group.addProperty("title", category.get("name").getAsString());
                group.add("list", array(list));
                group.addProperty("isAds", false);
                groups.add(group);
            }
        }
        return data(groups);
    }

    /** Up to 30 posts of cat_id from offset; an empty page past the end. */
    private JsonObject page(JsonObject request) {
        List<JsonObject> list = byCategory(request.get("cat_id").getAsString());
        int offset = Math.min(Integer.parseInt(request.get("offset").getAsString()), list.size());
        return data(array(list.subList(offset, Math.min(offset + PAGE_SIZE, list.size()))));
    }

    private List<JsonObject> byCategory(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (post.get("category_id").getAsString().equals(categoryId)) {
                list.add(post);
            }
        }
        return list;
    }

    private JsonObject data(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonArray array(List<JsonObject> list) {
        JsonArray result = new JsonArray();
        for (JsonObject item : list) {
            result.add(item);
        }
        return result;
    }

    private Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                result.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return result;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private List<JsonObject> read(Path file) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (JsonElement element : gson.fromJson(reader, JsonArray.class)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }
}
