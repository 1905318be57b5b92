package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ShopServer;

/** A test class that runs the app against the stand-in shop server, started once for the class. */
abstract class ServerTest {
    static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        server.start();
    }

    private final List<Activity> started = new ArrayList<>();

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Stops the screens that a test left open, as leaving them does on a device: their timers,
     * bus subscribers and pending answers end with them instead of running into the next test.
     */
    @After
    public void stopScreens() {
        for (Activity activity : new ArrayList<>(started)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
