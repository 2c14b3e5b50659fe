// Stand-in for the DraviZa ad server and mediation server, which are not rebuilt here.
// It listens on 127.0.0.1 only, answers each endpoint (the last segment of the path) with the
// JSON file of that name from its folder ({{server}} in it becomes the server's URL), serves the asset files below that folder, and keeps
// every request it was sent.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class StandInServer {

    /** One request the server was sent; a gzip body is kept unzipped. */
    public static class Recorded {
        public final String path;
        public final Headers headers;
        public final String body;

        Recorded(String path, Headers headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private static class Answer {
        final int status;
        final String body;
        final String[] headers;

        Answer(int status, String body, String[] headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }

    private final File folder;
    private final HttpServer server;
    private final Map<String, Answer> answers = Collections.synchronizedMap(new HashMap<>());
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's base URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the endpoint with this status, body and header name/value pairs instead of its file. */
    public void answer(String endpoint, int status, String body, String... headers) {
        answers.put(endpoint, new Answer(status, body, headers));
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        requests.add(new Recorded(path, exchange.getRequestHeaders(), readBody(exchange.getRequestBody())));

        Answer answer = answers.get(endpoint);
        File json = new File(folder, endpoint + ".json");
        File asset = new File(folder, path);
        byte[] body;
        int status = 200;
        if (answer != null) {
            status = answer.status;
            body = answer.body.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i + 1 < answer.headers.length; i += 2)
                exchange.getResponseHeaders().add(answer.headers[i], answer.headers[i + 1]);
        } else if (json.isFile()) {
            body = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8).replace("{{server}}", url()).getBytes(StandardCharsets.UTF_8);
        } else if (asset.isFile() && asset.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
            body = Files.readAllBytes(asset.toPath());
        } else {
            status = 404;
            body = ("no " + path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", json.isFile() || answer != null ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        if (bytes.length > 1 && bytes[0] == (byte) 0x1f && bytes[1] == (byte) 0x8b)
            bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
