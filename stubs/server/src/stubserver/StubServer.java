package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server API: a small working replacement, written from the calls the
 * app's code makes, for the tests and the start (the real server cannot be had here). It serves
 * HTTPS on 127.0.0.1:443 for every host name in stubs/server/hosts (the JVM's hosts file points
 * them here) with the key pair the build makes (-Dstub.keystore), and answers from the seed data
 * in -Dstub.data and from what the app sends.
 *
 * Adding an area: write a class implementing {@link Api} whose register(s) adds its routes with
 * s.post("api/V1/x", req -> ...) or s.get(...) (paths as the app names them after the host; a
 * POST may be JSON or multipart/form-data), and list it in AREAS below. Its seed data goes in
 * data/&lt;name&gt;.json and is read with s.data("&lt;name&gt;"); keep mutable state there (or in
 * files kept with s.store), since reset() reloads every data file and forgets sessions, OTPs,
 * uploads and the request log. Replies: ok(message, data) for the usual envelope, status(n,
 * message) for a refusal, json(http, body) for any other shape; req.requireUser() answers 401
 * unless the request carries a live api_token.
 */
public class StubServer {

    /** The areas whose routes are served. */
    static final Api[] AREAS = {new LoginApi(), new MastersApi(), new ApprovalApi(), new AttendanceApi(),
            new ScheduleApi(), new ComplaintApi(), new MaterialApi()};

    public interface Api {
        void register(StubServer s);
    }

    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** An HTTP status and a body. */
    public static class Reply {
        public final int code;
        public final String type;
        public final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by a handler to answer with a refusal at once. */
    public static class Fail extends RuntimeException {
        final Reply reply;

        public Fail(Reply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8));
            this.reply = reply;
        }
    }

    /** One received call, as the handlers and the request log see it. */
    public class Request {
        public final String method;
        /** After the host, without the leading slash, e.g. "api/V1/getModules". */
        public final String path;
        public final Headers headers;
        /** The JSON body, or the text parts of a multipart body. */
        public final JsonObject body;
        /** The file parts of a multipart body by part name. */
        public final Map<String, Upload> files;

        Request(String method, String path, Headers headers, JsonObject body, Map<String, Upload> files) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.files = files;
        }

        /** A body field as text (numbers too), or null when absent. */
        public String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The api_token of the Bearer header, else of the body field api_token. */
        public String token() {
            String auth = headers.getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ") && auth.length() > 7 && !auth.equals("Bearer null"))
                return auth.substring(7);
            return str("api_token");
        }

        /** The logged-in user the token belongs to, or null. */
        public JsonObject user() {
            String token = token();
            return token == null ? null : sessions.get(token);
        }

        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null)
                throw new Fail(json(401, envelope(401, "Unauthenticated.", null)));
            return user;
        }
    }

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, byte[]> storage = new HashMap<>();
    private final List<Request> log = new ArrayList<>();

    private StubServer() {
        for (Api area : AREAS)
            area.register(this);
        reset();
    }

    /**
     * Starts the one server of this JVM on its first call (daemon threads); later calls return it.
     * Robolectric loads this class once per sandbox (each test configuration has its own), while
     * the port is the JVM's: the HTTPS server is kept in the system properties, and the instance
     * of the class loader that called last is the one it serves.
     */
    public static synchronized StubServer start() {
        if (instance == null)
            instance = new StubServer();
        HttpsServer http = (HttpsServer) System.getProperties().get("stubserver.https");
        if (System.getProperties().get("stubserver.serving") != instance) {
            if (http == null)
                System.getProperties().put("stubserver.https", http = listen());
            else
                http.removeContext("/");
            http.createContext("/", instance::exchange);
            System.getProperties().put("stubserver.serving", instance);
        }
        return instance;
    }

    private static HttpsServer listen() {
        try {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.out.println("[stub-server] serving https://127.0.0.1:443 from " + System.getProperty("stub.data"));
            return http;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Reloads every data file and forgets sessions, OTPs, uploads and the request log. */
    public synchronized void reset() {
        data.clear();
        File[] files = new File(System.getProperty("stub.data")).listFiles((d, n) -> n.endsWith(".json"));
        try {
            for (File f : files)
                data.put(f.getName().replace(".json", ""),
                        JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("stub data unreadable", e);
        }
        sessions.clear();
        otps.clear();
        storage.clear();
        log.clear();
    }

    public void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    /** A POST with a JSON or a multipart/form-data body. */
    public void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    /** The live (mutable) content of data/&lt;name&gt;.json. */
    public synchronized JsonElement data(String name) {
        return data.get(name);
    }

    /** The first object of the array data/&lt;table&gt;.json whose field reads as value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : data(table).getAsJsonArray()) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value != null && v.getAsString().equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

    /** Opens a session for the user and returns its api_token. */
    public synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    synchronized void putOtp(String mobile, String otp) {
        otps.put(mobile, otp);
        System.out.println("[stub-server] OTP for " + mobile + ": " + otp);
    }

    /** The OTP last issued for the mobile number and not yet used, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    synchronized String takeOtp(String mobile) {
        return otps.remove(mobile);
    }

    /** Keeps a file served at /storage/&lt;folder&gt;/&lt;name&gt; and returns that path. */
    public synchronized String store(String folder, String name, byte[] bytes) {
        String path = "storage/" + folder + "/" + name;
        storage.put(path, bytes);
        return path;
    }

    /** Every call received since the last reset, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(log);
    }

    /** The calls received for one path, e.g. "api/V1/logout". */
    public synchronized List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : log)
            if (r.path.equals(path))
                found.add(r);
        return found;
    }

    public static JsonObject envelope(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null)
            o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** HTTP 200 with {"status":200,"message":...,"data":...}. */
    public static Reply ok(String message, Object data) {
        return json(200, envelope(200, message, data));
    }

    /** HTTP 200 with {"status":status,"message":...}: the app shows the message. */
    public static Reply status(int status, String message) {
        return json(200, envelope(status, message, null));
    }

    public static Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void exchange(HttpExchange ex) {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            Map<String, Upload> files = new LinkedHashMap<>();
            if (type != null && type.startsWith("multipart/form-data"))
                parseMultipart(raw, attribute(type, "boundary"), body, files);
            else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject())
                    body = e.getAsJsonObject();
            }
            Request req = new Request(method, path, ex.getRequestHeaders(), body, files);
            synchronized (this) {
                log.add(req);
                Handler h = routes.get(method + " " + path);
                if (h != null) {
                    try {
                        reply = h.handle(req);
                    } catch (Fail f) {
                        reply = f.reply;
                    }
                } else if (method.equals("GET") && path.startsWith("storage/"))
                    reply = file(path);
                else
                    reply = json(404, envelope(404, "No route " + method + " " + path, null));
            }
            System.out.println("[stub-server] " + method + " /" + path + " -> " + reply.code);
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, envelope(500, String.valueOf(e), null));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** A kept upload, else a file under &lt;stub.data&gt;/storage. */
    private Reply file(String path) throws Exception {
        byte[] bytes = storage.get(path);
        File f = new File(System.getProperty("stub.data"), path);
        if (bytes == null && f.isFile())
            bytes = Files.readAllBytes(f.toPath());
        if (bytes == null)
            return json(404, envelope(404, "No file " + path, null));
        String type = URLConnection.guessContentTypeFromName(path);
        return new Reply(200, type == null ? "application/octet-stream" : type, bytes);
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to fields. */
    private static void parseMultipart(byte[] raw, String boundary, JsonObject fields, Map<String, Upload> files) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start))
                break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0)
                break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null)
                files.put(name, new Upload(filename, content.getBytes(StandardCharsets.ISO_8859_1)));
            else if (name != null)
                fields.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            at = next + 2;
        }
    }

    /** The value of key="value" (or key=value) in a header, or null. */
    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=(\"([^\"]*)\"|[^\";\\s]+)").matcher(head);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }
}
