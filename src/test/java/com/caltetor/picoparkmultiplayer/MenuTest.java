/*
 * Exercises the menu reached through the launcher: its delayed reveal, its two guide entries,
 * share, policy, rate and the exit dialog. Keys changed through serve() switch on background ads,
 * a suspended app, a different live package and GDPR consent. Each test reads the started intents,
 * dialogs and preferences that the menu leaves behind. The sample config shows no dialog when the
 * menu opens and hides the GDPR button.
 */
package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltetor.picoparkmultiplayer.custom.activity1;
import com.caltetor.picoparkmultiplayer.others.BackgroundAdsService;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {

    @Test
    public void theMenuShowsAfterItsDelayAndOpensItsEntries() throws Exception {
        launch().findViewById(R.id.button).performClick();
        idle(1500);
        MenuActivity menu = next(MenuActivity.class);
        // The content stays invisible until menu_screen_loading has passed.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        idle(Edit_Me.menu_screen_loading);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, menu.findViewById(R.id.fab_gdprlayout).getVisibility());

        menu.findViewById(R.id.textv2).performClick();
        next(activity1.class);
        // Each entry stores its destination in GOTOWHERE before opening activity1, which reads it
        // to decide where Continue goes.
        assertEquals("guideguide", prefs().getString("GOTOWHERE", null));
        menu.findViewById(R.id.textv1).performClick();
        next(activity1.class);
        assertEquals("wallpaperwallpaper", prefs().getString("GOTOWHERE", null));

        menu.findViewById(R.id.fab_sharelayout).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().getAction());
        // The policy URL is set before the tap because the policy screen loads whatever value it
        // finds.
        Edit_Me.GdprPolicy = "https://policy.example/privacy";
        menu.findViewById(R.id.fab_policylayout).performClick();
        WebView page = next(my_policy.class).findViewById(R.id.policy_web);
        assertEquals(Edit_Me.GdprPolicy, shadowOf(page).getLastLoadedUrl());

        menu.findViewById(R.id.fab_ratelayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rate dialog's positive button opens the market page of this app's own package.
        idle(50);
        assertEquals("market://details?id=" + app.getPackageName(), nextIntent().getDataString());
    }

    @Test
    public void theExitDialogListsTheMoreAppsAndCancelCloses() throws Exception {
        MenuActivity menu = menu();
        menu.findViewById(R.id.fab_morelayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.myListView);
        boolean[] told = {false};
        // The observer shows the exit dialog's list was filled by a data-set change once the data
        // arrived.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        // Waits until both rows from the config are laid out, so the second row can be read and
        // tapped.
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(told[0]);
        assertEquals("Tips guide", ((TextView) list.getChildAt(1).findViewById(R.id.row_title)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.tips", nextIntent().getDataString());
        dialog.findViewById(R.id.bcancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitWithBackgroundAdsStartsTheirService() throws Exception {
        serve(ConstantFile.Constant_enableBackgroundAds, ConstantFile.trueValue);
        MenuActivity menu = menu();
        // Opening the menu stops the background service; choosing exit starts it again and
        // finishes the menu.
        assertEquals(BackgroundAdsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bexit).performClick();
        assertEquals(BackgroundAdsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aSuspendedAppOffersTheNewOneInsteadOfTheGuide() throws Exception {
        // With suspendApp on, the guide entry opens a dialog whose positive button points to the
        // replacement package.
        serve(ConstantFile.Constant_suspendApp, ConstantFile.trueValue);
        menu().findViewById(R.id.textv2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This app has moved. Install the new one to keep reading the guide.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("market://details?id=com.caltetor.picoparkmultiplayer.next", nextIntent().getDataString());
    }

    @Test
    public void anotherLivePackageShowsTheUpdateDialog() throws Exception {
        // A live package name other than this app's makes the menu show its update dialog on
        // opening.
        serve(ConstantFile.Constant_livePackageName, "com.caltetor.other");
        menu();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gdprAskedForConsentAndStoredTheChoice() throws Exception {
        // With GDPR on, the consent choice lands in preferences under GdprView, and the GDPR
        // button takes the place of share.
        serve(ConstantFile.Constant_gdprActivate, ConstantFile.trueValue);
        MenuActivity menu = menu();
        assertEquals("show_Non_Personalized_Ads", prefs().getString("GdprView", null));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fab_gdprlayout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fab_sharelayout).getVisibility());
    }
}
