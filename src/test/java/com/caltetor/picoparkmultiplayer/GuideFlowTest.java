/*
 * Follows the menu's two entries through activity1 into the guide list and its three detail pages,
 * and into the wallpaper list that saves the tapped image. activity1 keeps Continue disabled for
 * native_Activity_Timer. The static click and back counters in ConstantFile decide when an ad
 * comes before a move, and the tests expect them reset to their x values afterwards. Other tests
 * cover turn-taking between ad slots, hidden Next buttons, failed fetches and the toolbar reload.
 */
package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltetor.picoparkmultiplayer.activities.DetailActivity;
import com.caltetor.picoparkmultiplayer.activities.DetailActivity_2;
import com.caltetor.picoparkmultiplayer.activities.DetailActivity_3;
import com.caltetor.picoparkmultiplayer.activities.mMainActivity;
import com.caltetor.picoparkmultiplayer.custom.activity1;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.wallpapers.wallpaperMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class GuideFlowTest extends AppTest {

    /** activity1 opened from the menu entry, once its Continue button is enabled. */
    private activity1 checking(MenuActivity menu, int entry) throws Exception {
        menu.findViewById(entry).performClick();
        activity1 screen = next(activity1.class);
        Button next = screen.findViewById(R.id.button_3);
        assertFalse(next.isEnabled());
        idle(Edit_Me.native_Activity_Timer);
        assertTrue(next.isEnabled());
        assertEquals(screen.getString(R.string.continue_), next.getText().toString());
        return screen;
    }

    private static ListView filledList(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.list);
        // The list fills after a network fetch, so the test polls until both sample items are
        // present.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuideGoesFromTheListThroughAllThreePages() throws Exception {
        // textv2 is the guide entry, as MenuTest shows by its stored GOTOWHERE value.
        activity1 screen = checking(menu(), R.id.textv2);
        screen.findViewById(R.id.button_3).performClick();
        mMainActivity guides = next(mMainActivity.class);
        assertTrue(screen.isFinishing());
        ListView list = filledList(guides);
        list.performItemClick(null, 0, 0);
        // The tapped item's title is stored in preferences before the page opens, and page 1 shows
        // that same title.
        assertEquals("Getting started", prefs().getString("g_title", null));

        DetailActivity page1 = next(DetailActivity.class);
        assertEquals("Getting started", text(page1, R.id.btxtbtxt));
        assertEquals("Pick a colour, join a room and wait for the others.", text(page1, R.id.webVi));
        page1.findViewById(R.id.txtcpa_linkbig).performClick();
        // The offer link is the server-relative URL from the sample config, opened as a view
        // intent.
        assertEquals(server + "offer", nextIntent().getDataString());

        // The click past intClicks shows slot 1's interstitial; when it closes, the move goes on.
        page1.findViewById(R.id.button_next).performClick();
        assertEquals(ConstantFile.clickNotx, ConstantFile.clickNot);
        DetailActivity_2 page2 = next(DetailActivity_2.class);
        assertEquals("Every level needs all players: nobody gets through alone.", text(page2, R.id.webVi));
        page2.findViewById(R.id.button_next).performClick();
        DetailActivity_3 page3 = next(DetailActivity_3.class);
        assertEquals("Push the key to the door together to finish.", text(page3, R.id.webVi));
    }

    @Test
    public void aTapOnAWallpaperSavesIt() throws Exception {
        activity1 screen = checking(menu(), R.id.textv1);
        screen.findViewById(R.id.button_3).performClick();
        ListView list = filledList(next(wallpaperMain.class));
        // The path is set before the tap so the image lands in a temporary directory, not shared
        // storage.
        Edit_Me.Wallpapers_SavedPath = Files.createTempDirectory("walls") + "/HDWallPapers/";
        list.performItemClick(null, 1, 1);
        File saved = new File(Edit_Me.Wallpapers_SavedPath, "Green level.png");
        // The file appears some time after the tap, so the test polls for it rather than checking
        // at once.
        waitUntil(saved::exists);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void anAdPastTheClickCountFinishesTheMoveToEachDestination() throws Exception {
        MenuActivity menu = menu();
        int[] entries = {R.id.textv2, R.id.textv1};
        Class<?>[] destinations = {mMainActivity.class, wallpaperMain.class};
        for (int i = 0; i < 2; i++) {
            activity1 screen = checking(menu, entries[i]);
            // Setting the counter past intClicks makes this click take the ad path; idling then
            // lets the ad close and the move go ahead.
            ConstantFile.clickNot = MenuActivity.intClicks + 1;
            screen.findViewById(R.id.button_3).performClick();
            idle(50);
            assertEquals(destinations[i].getName(), nextIntent().getComponent().getClassName());
            // Either way, activity1 must finish once it has handed over to its destination.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backPressesCountTooAndAnAdAfterThemMovesNowhere() throws Exception {
        activity1 screen = checking(menu(), R.id.textv2);
        // A back press on a fresh count simply finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // The second screen's back press reaches the back-click threshold. The ad path then resets
        // back_clickNot, and the screen stays open with nothing started.
        activity1 again = Robolectric.buildActivity(activity1.class).setup().get();
        again.onBackPressed();
        idle(50);
        assertFalse(again.isFinishing());
        assertEquals(ConstantFile.back_clickNotx, ConstantFile.back_clickNot);
        assertNull(nextIntent());
    }

    @Test
    public void theSlotsTakeTurnsOneCallEach() throws Exception {
        // Slots 1 and 4 hold house ads and slots 2 and 3 hold "no". Only a house-ad slot starts an
        // activity, which is what the loop observes.
        prefs().edit().putString(ConstantFile.string_Ad__1, ConstantFile.adHouseAds).putString(ConstantFile.string_Ad__2, "no")
                .putString(ConstantFile.string_Ad__3, "no").putString(ConstantFile.string_Ad__4, ConstantFile.adHouseAds).apply();
        Robolectric.buildActivity(MenuActivity.class).setup();
        // Five calls step through slots 1, 2, 3 and 4 and then wrap back to 1, giving true, false,
        // false, true, true.
        boolean[] expected = {true, false, false, true, true};
        for (boolean houseAd : expected) {
            MenuActivity.reskin_showAds();
            assertEquals(houseAd, nextIntent() != null);
        }
    }

    @Test
    public void nextHidesWhenTheFollowingPageHasNoText() {
        // Empty texts for pages 2 and 3 mean page 1 has nothing after it for Next to lead to, and
        // neither does page 2.
        prefs().edit().putString("g_discr2", "").putString("g_discr3", "").apply();
        MenuActivity.cpa_active = "no";
        assertEquals(View.GONE, Robolectric.buildActivity(DetailActivity.class).setup().get().findViewById(R.id.button_next).getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(DetailActivity_2.class).setup().get().findViewById(R.id.button_next).getVisibility());
    }

    @Test
    public void theListScreensReportAFailedFetch() throws Exception {
        // A missing file makes the server answer 404, which both list screens must report as an
        // "Error" toast.
        Edit_Me.file_Link = server + "missing.json";
        for (Class<? extends Activity> screen : new Class[]{mMainActivity.class, wallpaperMain.class}) {
            // The toast record is cleared for each screen so the wait sees that screen's own
            // toast.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            waitUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theReloadItemRestartsTheScreen() throws Exception {
        // Opening the menu first loads the config that activity1 relies on.
        menu();
        activity1 screen = Robolectric.buildActivity(activity1.class).setup().get();
        idle(50);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Triggers the toolbar's reload item as a tap would; the screen must finish and start a
        // new copy of itself.
        toolbar.getMenu().performIdentifierAction(R.id.reloader, 0);
        assertTrue(screen.isFinishing());
        assertEquals(activity1.class.getName(), nextIntent().getComponent().getClassName());
    }
}
