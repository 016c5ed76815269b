/*
 * Checks the launcher as the config fetch answers, fails or is absent. The harness's sample config
 * gives a "Completed" toast, stored ad slots and a Start button that opens the menu. A changed
 * check value makes Start say "Error" and open nothing. Fetch and parse failures toast their
 * messages when help toasts are on, yet still show Start. Offline, the app toasts "No Internet"
 * and shows Start without a progress bar.
 */
package com.caltetor.picoparkmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LauncherTest extends AppTest {

    @Test
    public void startOpensTheMenuOnceTheConfigArrived() throws Exception {
        launcher_ launcher = launch();
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        // Slot 1's value is copied from the config into preferences, which other screens read
        // later.
        assertEquals("admob", prefs().getString(ConstantFile.string_Ad__1, null));
        launcher.findViewById(R.id.button).performClick();
        idle(1500);
        next(MenuActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aWrongCheckValueSaysError() throws Exception {
        // serve() swaps in a config whose check value no longer matches, so Start must not lead
        // anywhere.
        serve(ConstantFile.Constant_json_check, "changed");
        Button start = launch().findViewById(R.id.button);
        start.performClick();
        idle(1500);
        assertEquals("Error", start.getText().toString());
        assertNull(nextIntent());
    }

    @Test
    public void fetchAndParseErrorsToastAndStillShowStart() throws Exception {
        // Help toasts are switched on first so the error messages become visible.
        prefs().edit().putString(ConstantFile.string_help_toast, ConstantFile.trueValue).apply();
        Edit_Me.file_Link = server + "missing.json";
        launch();
        // The toast joins "Error 1" with the HTTP failure, such as the 404 for the missing file.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 1HTTP 404"));

        // Dropping Cpa_url makes the parse fail with org.json's "No value for Cpa_url", which is
        // toasted after "jError 1".
        serve(ConstantFile.Constant_cpaUrl, null);
        assertEquals(View.VISIBLE, launch().findViewById(R.id.button).getVisibility());
        assertEquals("jError 1No value for Cpa_url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpToastsStayHiddenUnlessTheConfigAsksForThem() throws Exception {
        // With the config's help_toast set to "no", even a successful fetch shows no toast.
        serve(ConstantFile.Constant_help_toast, "no");
        launch();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineTheAppSaysNoInternetAndStillShowsStart() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // onCreate is run again so the application's own check sees the offline state.
        app.onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.prog).getVisibility());
    }

}
