/*
 * Keeps one server URL per sandbox, points the app at it through a system property, drives the
 * app's start through Robolectric activity controllers, and polls conditions while stepping the
 * main looper. A test that switches server.url to unreachableUrl must set it back to startServer's
 * value, because the property outlives the test.
 */
package com.syvirio.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.dialog.HomeTipDialog;
import com.syvirio.widget.bx.main.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Shared by the tests: the server replacement in-process, and waiting for the app's background work. */
public final class TestSupport {

    /**
     * Null until the first startServer in this sandbox; being static, it lets later tests in the
     * same sandbox reuse the same server.
     */
    private static String url;

    private TestSupport() {
    }

    /**
     * Starts the server replacement once per Robolectric sandbox (each has its own copy of this
     * class) and points the app at it (setting server.url, which all sandboxes share, on each call).
     */
    public static synchronized String startServer() {
        if (url == null) {
            try {
                // Port 0 lets the system choose a free port; the returned value is the base URL
                // that becomes server.url.
                url = AppServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set again even when the server already runs, which undoes a test that left server.url
        // pointing elsewhere.
        System.setProperty("server.url", url);
        return url;
    }

    /** A URL on this machine where nothing listens (a free port, closed again): a server that is down. */
    public static String unreachableUrl() {
        // The socket closes when the try block ends, so the port has no listener afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app from its launcher activity (WelcomeActivity) with the server running, follows
     * it into MainActivity and, on a first run, taps "agree" on the consent dialog as a user would.
     */
    public static MainActivity launchApp() {
        startServer();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The intent that WelcomeActivity started carries whatever extras it set into
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(welcome)).setup().get();
        // Only a first run shows the consent dialog; when another dialog is the latest, nothing is
        // clicked.
        if (ShadowDialog.getLatestDialog() instanceof HomeTipDialog) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        }
        return main;
    }

    /** The text of the latest toast, set as its text or (blankj's ToastUtils) in its view; null if none. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // ShadowToast records text only for toasts given a text; a custom-view toast leaves it
        // null, so its message view is read instead.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The next intent the activity starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the main looper, its clock moving with real time, and lets io threads work until the
     * condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Checked before each step, so a condition that already holds never times out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the looper's clock by 20 ms and runs the tasks now due, then sleeps 20 ms
            // of real time so that background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
