package com.syvirio.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Shared by the tests: the server replacement in-process, and waiting for the app's background work. */
public final class TestSupport {

    private static String url;

    private TestSupport() {
    }

    /** Starts the server replacement once per test JVM and points the app at it (setting server.url). */
    public static synchronized String startServer() {
        if (url == null) {
            try {
                url = AppServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", url);
        }
        return url;
    }

    /**
     * Runs the main looper, its clock moving with real time, and lets io threads work until the
     * condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
