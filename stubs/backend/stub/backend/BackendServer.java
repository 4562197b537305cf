package stub.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend server: every request of the app, served over HTTP on 127.0.0.1
 * from the state kept by {@link Store}. A path is the name of the request; parameters come from the
 * query, a form body or a multipart body. Paths under img/ answer one placeholder picture, paths
 * under upload/ the uploaded avatars.
 */
public final class BackendServer {

    private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
    private static volatile Store store;
    private static File uploads;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts a server with fresh state on the port (0: a free one) and returns the bound port. */
    public static int start(int port) throws IOException {
        store = new Store();
        uploads = Files.createTempDirectory("pinmao-uploads").toFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The live SMS code for a phone and code type, as the console shows it; null when none. */
    public static String smsCode(String phone, String type) {
        return store.liveCode(phone, type);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", read(BackendServer.class.getResourceAsStream("img.png")));
            } else if (path.startsWith("upload/") && new File(uploads, path.substring(7)).isFile()) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(path),
                        Files.readAllBytes(new File(uploads, path.substring(7)).toPath()));
            } else {
                Map<String, String> params = new HashMap<>();
                form(exchange.getRequestURI().getRawQuery(), params);
                byte[] body = read(exchange.getRequestBody());
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), params);
                }
                Method endpoint = Store.class.getMethod(path, Map.class);
                String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
                Object reply = absolute(endpoint.invoke(store, params), base);
                send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (NoSuchMethodException e) {
            send(exchange, 404, "text/plain", ("No such request: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters; a file part is saved under uploads and its saved name is the parameter. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) != null) {
                String file = UUID.randomUUID() + (name.group(3).contains(".") ? name.group(3).substring(name.group(3).lastIndexOf('.')) : ".jpg");
                Files.write(new File(uploads, file).toPath(), content);
                params.put(name.group(1), file);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** Turns the stored relative image addresses (img/..., upload/...) into URLs on this server. */
    private static Object absolute(Object value, String base) {
        if (value instanceof Map) {
            Map<Object, Object> out = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> out.put(k, absolute(v, base)));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            ((List<?>) value).forEach(v -> out.add(absolute(v, base)));
            return out;
        }
        if (value instanceof String && (((String) value).startsWith("img/") || ((String) value).startsWith("upload/"))) {
            return base + value;
        }
        return value;
    }
}
