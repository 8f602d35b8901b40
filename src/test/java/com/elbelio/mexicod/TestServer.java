/*
 * Connects the app's network layer to an in-process LoanServer and resets per-test state. start()
 * reuses one server, replaces the cached Retrofit's reply executor, re-arms ButterKnife's click
 * debouncing, and removes routes overridden by answer(). answer() overrides a route for one test.
 * runFor() gives background replies real time and moves the looper clock so they are delivered.
 */
package com.elbelio.mexicod;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.ApiClientHolder;
import app.util2.AppUtils;
import butterknife.internal.DebouncingOnClickListener;
import loanserver.LoanServer;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The loan server stand-in, started once per JVM on 127.0.0.1, with the app pointed at it; fresh
 * prefs for each test.
 */
public class TestServer {
    /**
     * Static, so one server and its in-memory members and orders last across all tests in the JVM.
     */
    public static LoanServer server;
    /**
     * Routes overridden by answer() since the last start(); the next start() removes them.
     */
    static final List<String> answered = new ArrayList<>();

    public static LoanServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port; server.port holds the one chosen.
            server = LoanServer.start(0);
        }
        String url = "http://127.0.0.1:" + server.port + LoanServer.BASE;
        System.setProperty("api.base.url", url);
        // Off Dalvik, Retrofit answers on OkHttp's threads: on a device it answers on the main looper
        ApiClientHolder.instance.getApiService();
        Map<String, Retrofit> cache = ApiClientHolder.instance.retrofitCache;
        // Replaced only once: later starts find the executor already set. newBuilder keeps the
        // other settings, and Handler.post serves as the Executor.
        if (cache.get(url).callbackExecutor() == null)
            cache.put(url, cache.get(url).newBuilder().callbackExecutor(new Handler(Looper.getMainLooper())::post).build());
        // ButterKnife drops clicks until a post sets its static flag again, lost when a test ends
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AppUtils.prefs = null;
        HttpServer http = ReflectionHelpers.getField(server, "http");
        // The http field of LoanServer is package-private in another package, so it is read by
        // reflection.
        for (String route : answered) http.removeContext(LoanServer.BASE + route);
        answered.clear();
        return server;
    }

    // Until the test ends, one route answers with this HTTP status and body
    public static void answer(String route, int status, String body) {
        HttpServer http = ReflectionHelpers.getField(server, "http");
        // HttpServer sends a request to the context with the longest matching path, so this route
        // wins over the handler on BASE. Answering the same route twice before the next start()
        // throws, because the context already exists.
        http.createContext(LoanServer.BASE + route, ex -> {
            byte[] bytes = body.getBytes("UTF-8");
            // A length of -1 sends no body; 0 would mean a chunked body of unknown length.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        answered.add(route);
    }

    // Runs the main looper and its clock for ms, giving the network threads time to answer
    public static void runFor(long ms) {
        // Each 100 ms of looper time costs 20 ms of real time. For example, runFor(1000) takes ten
        // steps, about 200 ms of waiting. runFor(150) runs 200 ms of looper time, and runFor(0)
        // does nothing.
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
