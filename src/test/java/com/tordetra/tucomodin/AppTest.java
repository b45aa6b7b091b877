/*
 * Before each test, grants the notification and camera permissions and clears MainActivity's
 * static login fields, so no session from an earlier test carries over. After each test it stops
 * the server. Subclasses use await() to wait for results produced by HTTP callbacks.
 */
package com.tordetra.tucomodin;

import static org.junit.Assert.fail;

import android.app.Application;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Each test gets a fresh server (the stand-in in stubs/backend) that the app reaches through tucomodin.server. */
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with port().
        server = BackendServer.start(0);
        System.setProperty("tucomodin.server", "http://127.0.0.1:" + server.port());
        Shadows.shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA");
        MainActivity.userId = "";
        MainActivity.firebaseToken = "";
        MainActivity.sex = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from background threads). */
    protected static void await(BooleanSupplier condition) {
        // Polls for up to ten seconds, idling the main looper before each check so that posted
        // callbacks run, and sleeps 20 ms between tries.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
