package com.telvenia.manage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.telvenia.manage.tool.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in for the tests: one server per Robolectric sandbox, reset before each test. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in once, points the app at it (backend.url) and resets its store to the seed; call it first in each test. */
    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        } else if (stopped) {
            restart();
        }
        System.setProperty("backend.url", server.url());
        server.reset();
        // ButterKnife ignores clicks until a posted task runs; a test that ends before it ran
        // (Robolectric drops the main looper's queue between tests) would leave clicks off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    public static BackendServer server() {
        return server;
    }

    private static boolean stopped;

    /** Stops the stand-in, so the app's calls fail to connect, until restart() (or the next start()). */
    public static void stop() {
        server.stop();
        stopped = true;
    }

    /** Starts the stand-in again on its port (the app's clients keep their URL), with the seed data. */
    public static BackendServer restart() {
        server = BackendServer.start(java.net.URI.create(server.url()).getPort());
        stopped = false;
        return server;
    }

    /** Logs in by SMS code through the stand-in and stores what LoginActivity stores; returns the token. */
    public static String login(String phone) {
        String token = server.login(phone);
        Store.User user = server.store().userByPhone(phone);
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putString(context, "token", token);
        SpUtils.putString(context, "user_id", String.valueOf(user.id));
        SpUtils.putString(context, "phone", user.phone);
        SpUtils.putString(context, "userName", user.name);
        SpUtils.putString(context, "real_name", user.real_name);
        SpUtils.putString(context, "leader", user.real_name);
        return token;
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
