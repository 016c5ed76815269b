/*
 * Tests the house ad screen and the background service that opens it. HouseAds shows a dialog that
 * fills its title from the config, counts down before showing its close icon, and opens the market
 * for the advertised package when tapped. A second test holds the config request on a socket until
 * after the close, to show the late answer has no visible effect. The service starts HouseAds as a
 * new task on each backgroundAdsTimer tick and starts nothing after it is destroyed.
 */
package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caltetor.picoparkmultiplayer.interstitals.HouseAds;
import com.caltetor.picoparkmultiplayer.others.BackgroundAdsService;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class HouseAdsTest extends AppTest {

    @Test
    public void theHouseAdFillsFromTheConfigAndCountsDownToItsCloseIcon() throws Exception {
        // A short loading time keeps the countdown to the close icon brief for the test.
        Edit_Me.house_ads_loading = 2;
        HouseAds houseAds = Robolectric.buildActivity(HouseAds.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.app_title);
        waitUntil(() -> title.getText().toString().equals("Levels guide"));
        View close = dialog.findViewById(R.id.close_id);
        // The close icon starts hidden and appears only after the countdown, when the countdown
        // text is hidden instead.
        assertEquals(View.GONE, close.getVisibility());
        waitUntil(() -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.closeText).getVisibility());

        dialog.findViewById(R.id.myadcardView).performClick();
        assertEquals("market://details?id=com.example.levels", nextIntent().getDataString());
        close.performClick();
        assertTrue(houseAds.isFinishing());
    }

    @Test
    public void closingBeforeTheDataArrivedDropsItsRequest() throws Exception {
        Edit_Me.house_ads_loading = 1;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Port 0 takes any free loopback port, and nothing is accepted until after the close, so
        // the config fetch hangs on this socket.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Edit_Me.file_Link = "http://127.0.0.1:" + slow.getLocalPort() + "/config.json";
            Robolectric.buildActivity(HouseAds.class).setup();
            View close = ShadowDialog.getLatestDialog().findViewById(R.id.close_id);
            waitUntil(() -> close.getVisibility() == View.VISIBLE);
            close.performClick();
            // Runs whatever the close click posted before the delayed answer arrives.
            main.idle();
            try (Socket request = slow.accept()) {
                request.getInputStream().read(new byte[8192]);
                // A minimal HTTP/1.0 reply with an empty Json_Data array; after it is written, the
                // socket closes and ends the body.
                request.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n{\"Json_Data\":[]}".getBytes(StandardCharsets.UTF_8));
            }
        }
        // The late answer is queued for the main looper whether or not its request was cancelled.
        for (int i = 0; i < 500 && main.isIdle(); i++) Thread.sleep(10);
        // Runs the queued late answer; no toast afterwards means it had no visible effect once the
        // ad was closed.
        main.idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backgroundAdsOpenTheHouseAdOnTheirTimerUntilStopped() {
        // With a 1000 ms timer, 999 ms shows no start and the next 1 ms shows one, placing the
        // first tick exactly at 1000.
        Edit_Me.backgroundAdsTimer = 1000;
        ServiceController<BackgroundAdsService> service = Robolectric.buildService(BackgroundAdsService.class).create().startCommand(0, 1);
        idle(999);
        assertEquals(null, nextIntent());
        idle(1);
        Intent intent = nextIntent();
        assertEquals(HouseAds.class.getName(), intent.getComponent().getClassName());
        // The service has no activity task of its own, so the start it issues must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        service.destroy();
        // Three more timer periods pass after destroy, and none of them may start anything.
        idle(3000);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
