/*
 * Owns the JVM's stub server and the polling loops the other helpers use to wait on the app. The
 * server starts in SERVER's static initialiser after AndroidHttp.install, and point then writes
 * the base URL, sign key and proxy properties; activate writes them again for the current sandbox.
 * idleUntil, runUntil and settle all drain the Robolectric main looper in a loop with short real
 * sleeps, because network answers come from other threads, and each stops after WAIT_MS.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import api.ApiClient;
import stubserver.StubServer;

/**
 * The backend stand-in, started once per test JVM on a free loopback port, and the settings that
 * point the app at it: app.baseUrl (AppConfig.baseUrl), app.signKey (AppConfig.SIGN_KEY) and the
 * JVM's HTTP proxy, which carries the app's two absolute http:// URLs to it.
 */
public final class TestBackend {
    /** The longest a wait for the app runs; conditions end it sooner (a slow or loaded machine takes longer). */
    public static final long WAIT_MS = 60_000;
    public static final StubServer SERVER = start();

    private TestBackend() {
    }

    private static StubServer start() {
        AndroidHttp.install();
        // Port 0 asks for any free port; the port actually chosen is read back through port().
        StubServer server = StubServer.start(0);
        point(server);
        return server;
    }

    private static void point(StubServer server) {
        String address = "127.0.0.1";
        System.setProperty("app.baseUrl", "http://" + address + ":" + server.port());
        // The stub.signKey property overrides the sign key; without it a fixed default is used.
        System.setProperty("app.signKey", System.getProperty("stub.signKey", "stub-sign-key"));
        System.setProperty("http.proxyHost", address);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * Points the JVM-wide settings at this sandbox's stand-in again. Robolectric gives test classes
     * with other configurations a sandbox (and so a stand-in) of their own, and the settings are
     * shared by all: each test's application calls this first.
     */
    public static void activate() {
        point(SERVER);
    }

    /**
     * Makes this test a device the stand-in has not seen: AppUtils.getDeviceId() reads the
     * SharedPreferences key UserAndroidId first, so every test that signs in gets its own user.
     */
    public static String newDevice() {
        // A random UUID makes each call a new device; calling this twice in one test gives a
        // second user.
        String id = "test-" + java.util.UUID.randomUUID();
        com.blankj.utilcode.util.SPUtils.getInstance().put("UserAndroidId", id);
        return id;
    }

    /** Runs the main looper until condition holds (network answers arrive from other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks that are already due and does not move the looper clock, so
            // delayed tasks keep waiting; runUntil is the one that advances time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait early without an error and leaves the interrupt flag
                // set for the caller.
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Runs the main looper with its clock moving on (animations, delayed steps, downloads) until
     * the condition holds.
     */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        // Each pass moves the main looper's clock on by 200 ms, so a task delayed by 1 s runs
        // after five passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    /**
     * Runs the main looper for 1.5 s at least (the app throttles taps on the wall clock, so a test's
     * next tap comes as late as a user's would) and until the app's requests are done.
     */
    public static void settle() {
        settle(1_500);
    }

    /**
     * Runs the main looper for minMs at least and until no request has been in flight for 200 ms
     * (an answer may start the next request).
     */
    public static void settle(long minMs) {
        long start = System.currentTimeMillis();
        long quietSince = start;
        // When WAIT_MS runs out, the loop ends with no error, even if requests are still running.
        while (System.currentTimeMillis() - start < WAIT_MS) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            // A running call resets quietSince and so restarts the 200 ms quiet window: with minMs
            // 1500 and a call ending at 1.4 s, the method returns no sooner than 1.6 s.
            if (ApiClient.getClient().dispatcher().runningCallsCount() > 0) {
                quietSince = now;
            } else if (now - start >= minMs && now - quietSince >= 200) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity that the given one asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Falls back to intents started through the application context.
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            // Returns null when nothing was started, so callers can test for no navigation.
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
