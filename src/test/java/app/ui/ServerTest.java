package app.ui;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.ShopServer;

/** A test class that runs the app against the stand-in shop server, started once for the class. */
abstract class ServerTest {
    static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
