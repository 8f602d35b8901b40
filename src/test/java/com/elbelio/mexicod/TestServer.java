package com.elbelio.mexicod;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import loanserver.LoanServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The loan server stand-in, started once per JVM on 127.0.0.1, with the app pointed at it.
 */
public class TestServer {
    public static LoanServer server;

    public static LoanServer start() throws IOException {
        if (server == null) {
            server = LoanServer.start(0);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port + LoanServer.BASE);
        return server;
    }

    // Runs the main looper and its clock for ms, giving the network threads time to answer
    public static void runFor(long ms) {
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
