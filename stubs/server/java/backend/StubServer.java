package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own backend (the hosts app-server.example, api.example, app.example,
 * api.party.example, api.sample.example and app-backend.example). The app reaches it through the
 * JVM proxy settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests come in
 * absolute form and are routed by path alone, whatever the host: "/app/user/login" and
 * "/pingxx/payment" are the routes "user/login" and "pingxx/payment". Files stored by the upload
 * endpoints (and the seed's pictures) are served back under "/files/". Listens on 127.0.0.1 at the
 * port of the system property stub.port (default 18089).
 */
public final class StubServer {

    private static final int DEFAULT_PORT = 18089;
    private static HttpServer server;
    private static int port;

    private final Store store = new Store();
    private final Map<String, Http.Route> routes = new HashMap<>();

    private StubServer() {
        store.loadSeed();
        UserApi.register(routes, store);
        TreatApi.register(routes, store);
        PartyApi.register(routes, store);
        PayApi.register(routes, store);
        MiscApi.register(routes, store);
    }

    /** Starts the stand-in once per JVM and returns its port; later calls return the same port. */
    public static synchronized int ensureStarted() {
        if (server == null) {
            port = Integer.getInteger("stub.port", DEFAULT_PORT);
            try {
                final StubServer stub = new StubServer();
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                s.createContext("/", ex -> {
                    try {
                        stub.serve(ex);
                    } finally {
                        ex.close();
                    }
                });
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stub");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
            }
        }
        return port;
    }

    public static void main(String[] args) throws InterruptedException {
        int p = ensureStarted();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + p
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + p + ")");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            Store.StoredFile f;
            synchronized (store) {
                f = store.files.get(path.substring("/files/".length()));
            }
            if (f == null) {
                Http.send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Http.send(ex, 200, f.type, f.data);
            }
            return;
        }
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (key.startsWith("app/")) {
            key = key.substring("app/".length());
        }
        if (key.equals("qt/content")) {
            Http.Req req = Http.read(ex);
            String html;
            synchronized (store) {
                html = MiscApi.noticePage(store, req.get("id"));
            }
            Http.send(ex, html == null ? 404 : 200, "text/html;charset=utf-8",
                    (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Http.Route route = routes.get(key);
        if (route == null) {
            Http.send(ex, 404, "text/plain;charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Http.Req req = Http.read(ex);
        try {
            com.google.gson.JsonObject reply;
            synchronized (store) {
                reply = route.handle(req);
            }
            Http.sendJson(ex, reply);
        } catch (Http.Refused r) {
            Http.sendJson(ex, Http.fail(r.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }
}
