// Stand-in for the video API server at Constant.SERVER_URL: serves the rows it is handed on 127.0.0.1:80 as
// {"HD_VIDEO":[rows]} for the queries that ItemLatest decodes, each row carrying "num", the answer's row count;
// others get an empty answer.
package com.example.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class VideoApiServer {
    private final JSONArray rows;
    private final HttpServer server;

    public VideoApiServer(JSONArray rows) throws IOException {
        this.rows = rows;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/api/zombie_smt.php", exchange -> {
            try {
                answer(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public static VideoApiServer withSampleData() throws IOException, JSONException {
        return new VideoApiServer(new JSONArray(Files.readString(Paths.get("stubs/videos.json"))));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String[] query = String.valueOf(exchange.getRequestURI().getRawQuery()).split("=", 2);
        String value = query.length > 1 ? URLDecoder.decode(query[1], StandardCharsets.UTF_8) : "";
        Stream<JSONObject> all = IntStream.range(0, rows.length()).mapToObj(rows::optJSONObject);
        Stream<JSONObject> selected = switch (query[0]) {
            case "latest" -> all.sorted(highestFirst("id"));
            case "most_viewed" -> all.sorted(highestFirst("total_views"));
            case "cat_id" -> all.filter(row -> row.optString("cat_id").equals(value));
            case "search" -> all.filter(row -> row.optString("video_title").toLowerCase().contains(value.toLowerCase()));
            case "video_id" -> all.filter(row -> row.optString("id").equals(value));
            default -> null;
        };
        if (selected == null) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        List<JSONObject> found = selected.toList();
        JSONArray answer = new JSONArray();
        for (JSONObject row : found) {
            answer.put(new JSONObject(row.toString()).put("num", String.valueOf(found.size())));
        }
        byte[] body = new JSONObject().put("HD_VIDEO", answer).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Comparator<JSONObject> highestFirst(String field) {
        return Comparator.comparingLong(row -> -Long.parseLong(row.optString(field)));
    }
}
