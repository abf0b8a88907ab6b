package com.selrolin.xzmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selrolin.xzmall.server.ShopServer;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.util.data.MySp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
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

    /** Logs the user in (password 123456) through the log-in screen, which keeps the token and the user. */
    protected void logIn(String mobile) throws Exception {
        logInWith(Robolectric.buildActivity(LoginActivity.class).setup(), mobile, "123456");
    }

    /** Logs in on the log-in screen, which closes once logged in. */
    protected static void logInWith(ActivityController<LoginActivity> login, String mobile, String password) throws InterruptedException {
        logInOn(login.get(), mobile, password);
        idleUntil(login.get()::isFinishing);
        assertTrue(MySp.isLogin(login.get()));
        login.pause().stop().destroy();
    }

    /** Fills in the log-in screen and taps 登录. */
    protected static void logInOn(LoginActivity screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.et_login_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Picks a photo in the gallery from the screen's add button (layout_upload_images), as the user
     * does, and waits until it is uploaded and shown before the button.
     */
    protected static void addPhoto(Activity activity) throws Exception {
        LinearLayout images = activity.findViewById(R.id.ll_images);
        int shown = images.getChildCount();
        activity.findViewById(R.id.tv_add_image).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> images.getChildCount() == shown + 1);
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
