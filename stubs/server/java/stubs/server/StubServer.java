/*
 * Stands in for the app's backend servers, which cannot be had here: the SSO/user API (sso-api.example), the
 * mounting gateway with the mounting and instructions APIs (gateway.example/Prod/), the bearing search,
 * bearing description and Enlight identity APIs (hosts in stubs/hosts) and the product image server
 * (images.vendor.example). One HTTPS server on 127.0.0.1:443 answers them all from its own data files
 * (stubs/server/data) and in-memory state. The run points the host names at 127.0.0.1 with
 * -Djdk.net.hosts.file=stubs/hosts and trusts the CA whose key store is named by -Dstub.ca.keystore.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Start with {@link #start()}, stop with {@link #stop()}; {@link #outbox()} holds the mails the servers would
 * have sent (also appended to the file named by -Dstub.mail.file, default target/stub-mail.txt).
 * System properties: stub.ca.keystore / stub.ca.password / stub.ca.alias (PKCS12 CA; without it a CA is made
 * in memory, see {@link #caCertificate()}), stub.port (443), stub.data.dir (stubs/server/data),
 * jdk.net.hosts.file (stubs/hosts: the names the certificate is made for).
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    public static final class Req {
        final String method, host, path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        Matcher m;

        Req(String method, String host, String path, String rawQuery, byte[] body) {
            this.method = method; this.host = host; this.path = path; this.body = body;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = qdec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : qdec(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String q(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        String g(int group) { return dec(m.group(group)); }
        String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }
        JsonObject json() {
            JsonElement e = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        /** The bearer of the access token in Authorization, or null. */
        Accounts.User user() { return Accounts.INSTANCE.byAccessToken(header("Authorization")); }
        Accounts.User needUser() { Accounts.User u = user(); if (u == null) throw new Fail(401, "Unauthorized"); return u; }
        static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
        static String qdec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    }

    /** One answer. */
    public record Res(int status, String type, byte[] body) {
        static Res json(Object o) { return json(200, o); }
        static Res json(int status, Object o) {
            String s = o instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(o);
            return new Res(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
        static Res empty() { return new Res(200, "application/json", "{}".getBytes(StandardCharsets.UTF_8)); }
    }

    /** Thrown by handlers to answer with an error status. */
    public static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    interface Handler { Res handle(Req r) throws Exception; }

    private record Route(String method, Pattern host, Pattern path, Handler h) {}

    /** A mail the servers would have sent. */
    public record Mail(String to, String subject, String body) {}

    private static final List<Route> ROUTES = new ArrayList<>();
    private static final List<Mail> OUTBOX = Collections.synchronizedList(new ArrayList<>());
    private static HttpsServer server;
    private static ExecutorService executor;
    private static HeldCertificate ca;

    /** Registers a route: host is a regex on the Host name (null for any), path a regex on the full path. */
    static void route(String method, String host, String path, Handler h) {
        ROUTES.add(new Route(method, host == null ? null : Pattern.compile(host), Pattern.compile(path), h));
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        ROUTES.clear();
        Accounts.INSTANCE.reset();
        Catalogue.INSTANCE.load(dataDir());
        Instructions.INSTANCE.load(dataDir());
        Reports.INSTANCE.reset();
        Routes.register();
        ca = loadCa();
        HeldCertificate.Builder b = new HeldCertificate.Builder().commonName("BearingAssist stub server")
                .signedBy(ca).duration(30, java.util.concurrent.TimeUnit.DAYS).addSubjectAlternativeName("127.0.0.1");
        for (String h : hostNames()) b.addSubjectAlternativeName(h);
        HeldCertificate leaf = b.build();
        HandshakeCertificates certs = new HandshakeCertificates.Builder().heldCertificate(leaf, ca.certificate()).build();
        initJdkTls(certs.sslContext());
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 443)), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(certs.sslContext()));
        s.createContext("/", StubServer::serve);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.setExecutor(executor);
        s.start();
        server = s;
    }

    /**
     * Under Robolectric Conscrypt is the first security provider, and it cannot answer for some curves of the JDK
     * TLS curve table that this server's TLS reads once per JVM: that table is read here with Conscrypt set aside.
     */
    private static void initJdkTls(javax.net.ssl.SSLContext context) {
        List<java.security.Provider> all = List.of(java.security.Security.getProviders());
        List<java.security.Provider> set = all.stream().filter(p -> p.getName().startsWith("Conscrypt")).toList();
        set.forEach(p -> java.security.Security.removeProvider(p.getName()));
        try {
            context.createSSLEngine();
        } finally {
            set.forEach(p -> java.security.Security.insertProviderAt(p, all.indexOf(p) + 1));
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The usage events the app sent (POST /events/{type}/{subType}), oldest first: its body with type and subType. */
    public static List<JsonObject> events() { synchronized (Accounts.INSTANCE) { return new ArrayList<>(Accounts.INSTANCE.events); } }

    /** The marketing sign-up the app sent (POST /marketing) for the address, or null. */
    public static JsonObject marketing(String email) { synchronized (Accounts.INSTANCE) { return Accounts.INSTANCE.marketing.get(email.trim().toLowerCase()); } }

    public static List<Mail> outbox() { synchronized (OUTBOX) { return new ArrayList<>(OUTBOX); } }

    /** The last code (six digits) mailed to the address, or null. */
    public static String lastCode(String to) {
        List<Mail> mails = outbox();
        for (int i = mails.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("code is (\\d{6})").matcher(mails.get(i).body());
            if (mails.get(i).to().equalsIgnoreCase(to) && m.find()) return m.group(1);
        }
        return null;
    }

    /** The CA the server certificate is signed with (the one from the key store, or the one made in memory). */
    public static X509Certificate caCertificate() { return ca.certificate(); }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:" + Integer.getInteger("stub.port", 443) + " for " + hostNames());
        Thread.currentThread().join();
    }

    static void mail(String to, String subject, String body) {
        OUTBOX.add(new Mail(to, subject, body));
        try {
            Path f = Path.of(System.getProperty("stub.mail.file", "target/stub-mail.txt"));
            if (f.getParent() != null) Files.createDirectories(f.getParent());
            Files.writeString(f, "To: " + to + "\nSubject: " + subject + "\n\n" + body + "\n\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) { }
    }

    static Path dataDir() { return Path.of(System.getProperty("stub.data.dir", "stubs/server/data")); }

    /** Reads a data file; lines starting with // are its comments. */
    static JsonElement data(Path dir, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name))) {
            com.google.gson.stream.JsonReader jr = new com.google.gson.stream.JsonReader(r);
            jr.setStrictness(com.google.gson.Strictness.LENIENT);
            return JsonParser.parseReader(jr);
        }
    }

    static List<String> hostNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(System.getProperty("jdk.net.hosts.file", "stubs/hosts")))) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) if (!names.contains(f[i])) names.add(f[i]);
        }
        return names;
    }

    private static HeldCertificate loadCa() throws Exception {
        String file = System.getProperty("stub.ca.keystore");
        if (file == null) return new HeldCertificate.Builder().certificateAuthority(0).commonName("BearingAssist stub CA").build();
        char[] pw = System.getProperty("stub.ca.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) { ks.load(in, pw); }
        String alias = System.getProperty("stub.ca.alias", "ca");
        X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
        return new HeldCertificate(new KeyPair(cert.getPublicKey(), (PrivateKey) ks.getKey(alias, pw)), cert);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Res res;
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            Req req = new Req(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestBody().readAllBytes());
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k, v.get(0)));
            try {
                res = dispatch(req);
            } catch (Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("message", f.getMessage());
                res = Res.json(f.status, o);
            } catch (Exception e) {
                JsonObject o = new JsonObject();
                o.addProperty("message", String.valueOf(e));
                res = Res.json(500, o);
            }
            ex.getResponseHeaders().set("Content-Type", res.type());
            boolean noBody = res.body().length == 0 || res.status() == 204;
            ex.sendResponseHeaders(res.status(), noBody ? -1 : res.body().length);
            if (!noBody) ex.getResponseBody().write(res.body());
        }
    }

    private static Res dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route rt : ROUTES) {
            if (rt.host != null && !rt.host.matcher(req.host).matches()) continue;
            Matcher m = rt.path.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(req.method)) continue;
            req.m = m;
            return rt.h.handle(req);
        }
        throw new Fail(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + req.method + " " + req.host + req.path);
    }
}
