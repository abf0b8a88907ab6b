package com.selrolin.xzmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.server.ShopServer;
import com.selrolin.xzmall.util.data.MySp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh stand-in server. URLManager reads the base URL once, so every
 * test of the run uses the same port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /** The seed user with a balance, points, a pay password and orders. */
    protected static final String BUYER = "13800000001";
    private static int port;
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        server = new ShopServer();
        server.start(port);
        System.setProperty("xzmall.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, such as ButterKnife's re-enabling of clicks after one.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
        Glide.tearDown();
        server.stop();
    }

    /** Logs the seed user in (password 123456) and keeps its token, as the log-in screen does. */
    protected void logIn(String mobile) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "security/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            String body = "{\"mobile\":\"" + mobile + "\",\"password\":\"" + MD5Utils.getMd5Value("123456") + "\"}";
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String token = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        MySp.saveToken(RuntimeEnvironment.getApplication(), token);
        MySp.setLoggedIn(RuntimeEnvironment.getApplication(), true);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds: the replies have come back. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply in time", done.getAsBoolean());
    }
}
