package com.caltetor.picoparkmultiplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

/**
 * The host's part of starting the app (README: the start command): serves the sample config of
 * stubs/, points the app at it, launches the launcher activity as Android would (the application's
 * onCreate first), runs the main looper through the code's delays and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Frames come only as the clock moves, so the endless snow animation lets the looper idle.
        ShadowChoreographer.setPaused(true);
        Edit_Me.file_Link = ConfigServer.start(Paths.get("stubs/config")) + "config.json";
        Activity launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        long deadline = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        } while (launcher.findViewById(R.id.button).getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline);
        System.out.println("== " + launcher.getClass().getSimpleName() + " shows:");
        print(launcher.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
