// Stands in for the backend's feedback/upload endpoint: keeps the images of a multipart POST and
// answers their addresses on this server as data; a GET of feedback/upload/N answers image N.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class FeedbackUploadEndpoint {

    private static final List<byte[]> images = new ArrayList<>();

    static void handle(HttpExchange exchange, String path) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            int n = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            synchronized (images) {
                BackendServer.send(exchange, 200, "image/png", images.get(n - 1));
            }
            return;
        }
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        StringBuilder urls = new StringBuilder();
        for (byte[] image : BackendServer.fileParts(exchange)) {
            synchronized (images) {
                images.add(image);
                urls.append(urls.length() == 0 ? "" : ",").append('"').append(server).append("feedback/upload/").append(images.size()).append('"');
            }
        }
        BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                ("{\"status\":1,\"msg\":\"ok\",\"data\":[" + urls + "]}").getBytes(StandardCharsets.UTF_8));
    }
}
