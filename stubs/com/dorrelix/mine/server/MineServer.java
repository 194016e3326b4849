/*
 * Stand-in for the app's server, which cannot be had here: a small working replacement that
 * serves just the paths that MineNetApi names, on 127.0.0.1, over the follow messages of the users
 * in a JSON file: {"<openid>": [{"id": "1", "type": "applicationRrecord", "timestamp": 1765000000000,
 * "name": ..., "phone": ..., "imei": ..., "openid": ..., "apple_openid": ..., "action": ...}, ...]}.
 * It keeps its changes in memory only. Start: MineServer <port> <data file>.
 */
package com.dorrelix.mine.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lk.baselibrary.base.BaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineServer {
    static final int NO_SUCH_USER = 1;
    static final int NOT_FOUND = 2;

    private final Map<String, List<JsonObject>> messagesByUser = new HashMap<>();
    private final HttpServer server;

    public MineServer(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            JsonObject users = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> user : users.entrySet()) {
                List<JsonObject> messages = new ArrayList<>();
                for (JsonElement message : user.getValue().getAsJsonArray()) {
                    messages.add(message.getAsJsonObject());
                }
                messagesByUser.put(user.getKey(), messages);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/users/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        MineServer server = new MineServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("serving on http://127.0.0.1:" + server.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** /users/{openid}/follow-messages and /users/{openid}/follow-requests */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(params(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        List<JsonObject> messages = path.length == 4 ? messagesByUser.get(path[2]) : null;
        JsonObject answer;
        if (path.length != 4) {
            answer = null;
        } else if (messages == null) {
            answer = answer(NO_SUCH_USER, "no such user");
        } else if (path[3].equals("follow-messages") && method.equals("GET")) {
            answer = page(messages, params);
        } else if (path[3].equals("follow-messages") && method.equals("DELETE")) {
            String id = params.get("id");
            if (id == null) {
                messages.clear();
                answer = answer(BaseResponse.SUCCESS, "ok");
            } else if (messages.removeIf(message -> message.get("id").getAsString().equals(id))) {
                answer = answer(BaseResponse.SUCCESS, "ok");
            } else {
                answer = answer(NOT_FOUND, "no such message");
            }
        } else if (path[3].equals("follow-requests") && method.equals("POST")) {
            answer = check(messages, params);
        } else {
            answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The newest count messages older than the cursor {"timestamp":{"$lt":stamp}}. */
    private JsonObject page(List<JsonObject> messages, Map<String, String> params) {
        long before = new JsonParser().parse(params.get("query")).getAsJsonObject()
                .getAsJsonObject("timestamp").get("$lt").getAsLong();
        JsonArray page = new JsonArray();
        messages.stream()
                .filter(message -> message.get("timestamp").getAsLong() < before)
                .sorted(Comparator.comparingLong((JsonObject message) -> message.get("timestamp").getAsLong()).reversed())
                .limit(Integer.parseInt(params.get("count")))
                .forEach(page::add);
        JsonObject answer = answer(BaseResponse.SUCCESS, "ok");
        answer.add("messages", page);
        return answer;
    }

    /** Answers a pending follow request: status 1 agrees, any other refuses. */
    private JsonObject check(List<JsonObject> messages, Map<String, String> params) {
        for (JsonObject message : messages) {
            if (message.get("type").getAsString().equals("applicationRrecord")
                    && message.get("imei").getAsString().equals(params.get("device_imei"))
                    && message.get("apple_openid").getAsString().equals(params.get("apple_openid"))) {
                message.addProperty("type", "checkResults");
                message.addProperty("action", "1".equals(params.get("status")) ? "agree" : "refuse");
                return answer(BaseResponse.SUCCESS, "ok");
            }
        }
        return answer(NOT_FOUND, "no such follow request");
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> params(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
