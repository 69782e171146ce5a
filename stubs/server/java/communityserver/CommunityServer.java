/*
 * Stand-in for the community server (the app's backend, which is not available): a small HTTP
 * server on 127.0.0.1 that answers every method of com.edu.community.retrofitUtil.RetrofitService
 * at "/<path of its @POST>", computed from an in-memory state seeded from stubs/server/data.json.
 * Replies are {"code","message","data"}: "200" ok, "911" empty list / page past the end, "1500"
 * missing or unknown "token" header (every method but startup and login), other codes = errors
 * with a Chinese message. Parameters come as URL query parameters, JSON arrays as the request
 * body, uploads as multipart parts named "files". Seed pictures (stubs/server/files/) and uploads
 * are served at /files/<name>.
 *
 * Run from the repo root:  java -cp <gson jar>:<classes> communityserver.CommunityServer
 * System property: community.port (default 8866).
 * From tests in the same JVM: CommunityServer.shared(port), reset() between tests, issueToken() for
 * a valid "token" header without logging in; from the launcher: start(port) (0 = any free port, see
 * port()) and stop().
 */
package communityserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import communityserver.Api.Fail;
import communityserver.Api.Reply;
import communityserver.Api.Req;
import communityserver.Api.Route;
import communityserver.Api.Upload;

public final class CommunityServer {

    public static final int DEFAULT_PORT = 8866;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> OPEN = Arrays.asList("startup", "login");

    private final HttpServer http;
    private final Path dataFile;
    private final Path filesDir;
    private final Map<String, Route> routes = new HashMap<>();
    private State state;
    private boolean log;
    private static CommunityServer shared;

    private CommunityServer(HttpServer http, Path dataFile) {
        this.http = http;
        this.dataFile = dataFile;
        this.filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        AccountRoutes.register(routes);
        HomeRoutes.register(routes);
        ServiceRoutes.register(routes);
        ShopRoutes.register(routes);
        reset();
        http.createContext("/", this::exchange);
    }

    public static void main(String[] args) {
        CommunityServer server = start(Integer.getInteger("community.port", DEFAULT_PORT));
        server.log = true;
        System.out.println("Community server stand-in on http://127.0.0.1:" + server.port()
                + "/ (seed " + server.dataFile.toAbsolutePath().normalize() + ")");
    }

    /** The JVM's one server on that port, started on first use (shared by all Robolectric sandboxes). */
    public static synchronized CommunityServer shared(int port) {
        if (shared == null) shared = start(port);
        return shared;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed state. */
    public static CommunityServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CommunityServer server = new CommunityServer(http, Paths.get("stubs/server/data.json"));
            // One thread per exchange: a client that stops sending a body mid-way holds up only itself.
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed state (drops uploads and every change; issued tokens stay valid). */
    public synchronized void reset() {
        State fresh = State.load(dataFile);
        if (state != null) fresh.tokens.addAll(state.tokens);
        state = fresh;
    }

    /** A valid token without going through login (for tests). */
    public synchronized String issueToken() {
        String token = UUID.randomUUID().toString();
        state.tokens.add(token);
        return token;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String name = path.substring(1);
            Route route = routes.get(name);
            Reply reply;
            Req req = read(ex);
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                if (!OPEN.contains(name) && (token == null || !state.tokens.contains(token))) {
                    reply = new Reply("1500", "登录已失效，请重新登录", null);
                } else {
                    try {
                        reply = route.handle(state, req);
                    } catch (Fail f) {
                        reply = new Reply("500", f.getMessage(), null);
                    }
                }
            }
            if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.code + " " + reply.message);
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Api.obj("code", reply.code, "message", reply.message, "data", reply.data))
                            .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Api.obj("code", "500", "message", "服务器内部错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<Upload> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            readMultipart(body, boundary, files);
        }
        return new Req(params, body, files, ex.getRequestHeaders().getFirst("Host"));
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: parts with a filename become uploads. */
    private static void readMultipart(byte[] body, String boundary, List<Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String fileName = headerValue(headers, "filename");
            if (fileName != null) files.add(new Upload(fileName, content));
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = state.uploads.get(name);
        }
        if (bytes == null && name.matches("[A-Za-z0-9._-]+") && Files.isRegularFile(filesDir.resolve(name))) {
            bytes = Files.readAllBytes(filesDir.resolve(name));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
