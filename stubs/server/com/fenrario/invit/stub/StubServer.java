/*
 * Stand-in for the app's API server, which can't be had here. A small HTTP server on this machine's
 * loopback address, run in-process by the tests and by the start command. It keeps its data in
 * memory (Store) and answers with the JSON that the app's models read; each route does the real
 * work on that data and checks the Authorization token where the app sends one.
 */
package com.fenrario.invit.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One request, with its query, form and multipart values together. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final List<String> pathArgs = new ArrayList<>();
        public String token;
        /** The raw body of a JSON request. */
        public String body;
        Store.User user;

        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String p(String name, String fallback) {
            String v = p(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int i(String name, int fallback) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public int arg(int index) {
            return Integer.parseInt(pathArgs.get(index));
        }

        /** The user whose token came with the request; refuses the request without one. */
        public Store.User user() {
            if (user == null) throw new Fail(401, "Unauthenticated");
            return user;
        }
    }

    /** An answer that sends its opener on to another link. */
    public static class Redirect {
        final String location;

        public Redirect(String location) {
            this.location = location;
        }
    }

    /** An error answer: the status code and the message the app shows. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("/" + path.replace("{id}", "([^/]+)"));
            this.handler = handler;
        }
    }

    public final Store store = new Store();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        store.baseUrl = url();
        AccountRoutes.register(this);
        CircleRoutes.register(this);
        InvitationRoutes.register(this);
        PaymentRoutes.register(this);
        EventRoutes.register(this);
        PeopleRoutes.register(this);
        ReportRoutes.register(this);
    }

    /** Starts a server on a free loopback port, or on the given one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Hands the handler registered for the route to the wrapper, which may add to its answer. */
    public void wrap(String method, String path, java.util.function.UnaryOperator<Handler> wrapper) {
        for (Route r : routes)
            if (r.method.equals(method) && r.pattern.pattern().equals("/" + path.replace("{id}", "([^/]+)")))
                r.handler = wrapper.apply(r.handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (Fail f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] out;
        if (answer instanceof Redirect) {
            out = new byte[0];
            status = 302;
            ex.getResponseHeaders().add("Location", ((Redirect) answer).location);
        } else if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("message", message);
        return m;
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        if (r.path.startsWith("/files/")) {
            byte[] file = store.files.get(r.path.substring("/files/".length()));
            if (file == null) throw new Fail(404, "File not found");
            return file;
        }
        parseQuery(ex.getRequestURI().getRawQuery(), r);
        readBody(ex, r);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            r.token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            r.user = store.byToken(r.token);
        }
        synchronized (store) {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (route.method.equals(r.method) && m.matches()) {
                    for (int g = 1; g <= m.groupCount(); g++) r.pathArgs.add(decode(m.group(g)));
                    return route.handler.handle(r);
                }
            }
        }
        throw new Fail(404, "No route for " + r.method + " " + r.path);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseQuery(String raw, Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            r.params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), r);
        } else if (type.startsWith("application/json")) {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseMultipart(byte[] body, byte[] boundary, Req r) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) return;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.params.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                            .add(new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
