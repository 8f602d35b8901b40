package app.payment;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    static final String SCRIPT = "/* checkout */ var version = \"7.2\";";
    HttpServer server;
    AtomicInteger scriptHits = new AtomicInteger();
    String base;
    Activity activity;
    VersionChecker checker;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/version.json", "{\"magic_version\":\"7\"}");
        serve("/checkout.js", SCRIPT);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ConfigHolder.get().baseUrl = base;
        ConfigHolder.get().path = "/checkout.js";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        checker = new VersionChecker(activity);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void serve(final String path, String body) {
        final byte[] bytes = body.getBytes();
        server.createContext(path, ex -> {
            if (path.endsWith(".js")) scriptHits.incrementAndGet();
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static HttpResponse response(String body) {
        HttpResponse r = new HttpResponse();
        r.body = body;
        return r;
    }

    @Test
    public void downloadsAndSavesNewScriptVersion() throws Exception {
        Downloader.fetch(base + "/version.json", new VersionCheckListener(checker));
        waitFor(() -> checker.version != null);

        assertEquals("7.2", checker.version);
        assertEquals("7", Utils.loadValue(activity, "magic_version"));
        File saved = new File(activity.getFilesDir(), "7-checkout.js");
        assertEquals(SCRIPT, new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void savesOnlyANewDeclaredVersion() throws Exception {
        // the saved version is the server's: nothing is downloaded
        Prefs.save(activity, "magic_version", "7");
        new VersionCheckListener(checker).onResponse(response("{\"magic_version\":\"7\"}"));
        // unreadable json, failed fetches and scripts without a version change nothing
        new VersionCheckListener(checker).onResponse(response("not json"));
        new VersionCheckListener(checker).onResponse(response(null));
        new VersionSaveListener(checker, "8").onResponse(response("var x = 1;"));
        assertTrue(Analytics.events.contains("error: Could not extract version from server json"));
        assertNull(checker.version);

        final HttpResponse[] got = new HttpResponse[1];
        Downloader.fetch(base + "/missing", r -> got[0] = r);
        waitFor(() -> got[0] != null);
        assertNull(got[0].body);
        assertEquals(0, scriptHits.get());

        // saves in a row all return normally: the counters stay in a safe state
        new VersionSaveListener(checker, "8").onResponse(response("version: '8.0'"));
        new VersionSaveListener(checker, "9").onResponse(response("{\"version\": \"9.0\"}"));
        assertEquals("9.0", checker.version);
        assertEquals("9", Utils.loadValue(activity, "magic_version"));
        assertTrue(new File(activity.getFilesDir(), "8-checkout.js").exists());
    }
}
