/*
 * Gives the Robolectric screen tests a shared harness. Before each test, a config server is
 * started once per process from stubs/config, the app is pointed at it and both click counters are
 * reset. serve() serves a copy of that config with one changed key from a fresh server. The
 * navigation helpers are launch, then menu, then next. Each step advances the paused main looper
 * and waits for screens that fill from the network, so later helpers build on the screens earlier
 * ones open.
 */
package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import configserver.ConfigServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app against the sample config server of stubs/, as its screens join each other. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the first test starts the server and every later test in the process reuses it;
     * file names are appended straight to this base URL.
     */
    static String server;
    Application app;

    @Before
    public void startServer() throws Exception {
        // Frames come only as the clock moves, so the endless snow animation lets the looper idle.
        ShadowChoreographer.setPaused(true);
        if (server == null) server = ConfigServer.start(Paths.get("stubs/config"));
        Edit_Me.file_Link = server + "config.json";
        // Tests compare clickNot and back_clickNot against these x values after an ad, so every
        // test must start from the same counts.
        ConstantFile.clickNot = ConstantFile.clickNotx;
        ConstantFile.back_clickNot = ConstantFile.back_clickNotx;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance, while Robolectric gives each test a new
        // application; tearing it down lets the next test build a fresh one.
        Glide.tearDown();
    }

    /** Serves the sample config with one Json_Data key changed (null removes it). */
    void serve(String key, String value) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config/config.json")), StandardCharsets.UTF_8));
        // Only the first object of the control array is edited, since that is the one the tests
        // change.
        JSONObject data = config.getJSONArray(ConstantFile.var_controlArray).getJSONObject(0);
        if (value == null) data.remove(key);
        else data.put(key, value);
        // A fresh directory and server per call leave the shared server serving the untouched
        // sample to other tests.
        Path dir = Files.createTempDirectory("config");
        Files.write(dir.resolve("config.json"), config.toString().getBytes(StandardCharsets.UTF_8));
        Edit_Me.file_Link = ConfigServer.start(dir) + "config.json";
    }

    static void idle(long millis) {
        // The looper is paused, so nothing posted runs until its clock is moved; this runs every
        // task due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Network replies arrive on real threads but are handled on the looper, so each round advances
     * looper time and also sleeps in real time. 400 rounds of 20 ms allow about 8 s of each before
     * the test fails.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle(20);
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    /** The launcher, once its config fetch has answered. */
    launcher_ launch() throws InterruptedException {
        // setup() runs create, start and resume; the 1500 ms idle covers the launcher's own delays
        // before the wait for its button.
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        idle(1500);
        waitUntil(() -> launcher.findViewById(R.id.button).getVisibility() == View.VISIBLE);
        return launcher;
    }

    /** The menu, opened through the launcher's Start button. */
    MenuActivity menu() throws InterruptedException {
        launch().findViewById(R.id.button).performClick();
        idle(1500);
        // The menu's content stays hidden for menu_screen_loading, so idling that long returns a
        // menu ready to click.
        MenuActivity menu = next(MenuActivity.class);
        idle(Edit_Me.menu_screen_loading);
        return menu;
    }

    /** Creates the activity that the app started last, checking that it is of this class. */
    <T extends Activity> T next(Class<T> activity) {
        // Each call removes the activity start it returns from the queue, so consecutive calls
        // walk through starts in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // Passing the recorded intent keeps any extras the app put on it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Returns null when nothing new was started, which tests use to show that no screen opened.
     */
    Intent nextIntent() {
        return shadowOf(app).getNextStartedActivity();
    }
}
