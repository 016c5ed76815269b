package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltetor.picoparkmultiplayer.interstitals.HouseAds;
import com.caltetor.picoparkmultiplayer.others.BackgroundAdsService;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

public class HouseAdsTest extends AppTest {

    @Test
    public void theHouseAdFillsFromTheConfigAndCountsDownToItsCloseIcon() throws Exception {
        Edit_Me.house_ads_loading = 2;
        HouseAds houseAds = Robolectric.buildActivity(HouseAds.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.app_title);
        waitUntil(() -> title.getText().toString().equals("Levels guide"));
        View close = dialog.findViewById(R.id.close_id);
        assertEquals(View.GONE, close.getVisibility());
        waitUntil(() -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.closeText).getVisibility());

        dialog.findViewById(R.id.myadcardView).performClick();
        assertEquals("market://apps/details?id=com.example.levels", nextIntent().getDataString());
        close.performClick();
        assertTrue(houseAds.isFinishing());
    }

    @Test
    public void backgroundAdsOpenTheHouseAdOnTheirTimerUntilStopped() {
        Edit_Me.backgroundAdsTimer = 1000;
        ServiceController<BackgroundAdsService> service = Robolectric.buildService(BackgroundAdsService.class).create().startCommand(0, 1);
        idle(999);
        assertEquals(null, nextIntent());
        idle(1);
        Intent intent = nextIntent();
        assertEquals(HouseAds.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        service.destroy();
        idle(3000);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
