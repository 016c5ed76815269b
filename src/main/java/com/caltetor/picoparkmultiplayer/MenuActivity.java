/*
 * Shows the app's main menu and drives its ad mediation. onCreate copies ad network ids, slot
 * assignments and feature flags from the shared preferences file into public static fields, binds
 * the views, and, when a network is available, starts the delayed splash, initialises the SDKs
 * listed in network_typeFull and runs the GDPR consent check. The two menu buttons write a
 * destination key into the same preferences and open activity1. The off-layout button_showAds
 * cycles through four ad slots, each naming one network. Back opens a dialog listing apps
 * downloaded as JSON, from which the user either returns or leaves through killOrwait.
 */
package com.caltetor.picoparkmultiplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.caltetor.picoparkmultiplayer.custom.activity1;
import com.caltetor.picoparkmultiplayer.interstitals.AdmobInterstitals;
import com.caltetor.picoparkmultiplayer.interstitals.AppodealInterstitals;
import com.caltetor.picoparkmultiplayer.interstitals.HouseAds;
import com.caltetor.picoparkmultiplayer.interstitals.UnityInterstitals;
import com.caltetor.picoparkmultiplayer.items.items_default;
import com.caltetor.picoparkmultiplayer.mAdapter.mAdapter;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.bubbles;
import com.caltetor.picoparkmultiplayer.others.filemethod;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity {

    /**
     * Static, so reskin_showAds can reach it from any class; id_list replaces it on every
     * onCreate, so it refers to the button of the most recently created instance.
     */
    static FloatingActionButton button_showAds;
    /**
     * Replaced in moreDialog by the list that moreApps_loader.retrieve returns; each opening of
     * the dialog gets a new list.
     */
    ArrayList<items_default> arrayList = new ArrayList<>();
    TextView textView, t_start, t_wallpaper,fabgdpr;
    TextView fabrate, fabprivacy, fabshare, fabmore;
    LinearLayout fabgdprlayout, fabratelayout, fabprivacylayout, fabsharelayout,
            fabmorelayout;
    ProgressBar progressBar;
    ScrollView scrollView;
    private bubbles snowView;

    /**
     * These public static ad settings are overwritten from preferences on every onCreate, so a
     * reader sees the values loaded by the most recent MenuActivity.
     */
    public static String admobFull_id;
    public static String admobBanner_id;
    public static String admobnative_id;
    public static String admob250_id;

    public static String appodeal_id;

    public static String unity_id,unity_banner,unity_interstitial;
    public static String startap_id;

    public static String countClicks;
    public static String countClicks_onback;
    public static String network_typeFull;
    public static String testMode_unity, testMode_appodeal,xadformat_activity,xadformat_detail1
            ,xadformat_detail2,xadformat_detail3;
    /**
     * Parsed from countClicks and countClicks_onback in onCreate; with nothing stored, both
     * strings default to "2", so both ints become 2.
     */
    public static int intClicks;
    public static int intClicks_onback;
    public static String gdpr_active;
    public static String gdpr_id;
    public static String cpa_active;

    /**
     * Slot values ad__1 to ad__4 are compared by equals against the network constants in
     * show__1_slot to show__4_slot; the default "no" matches none of them.
     */
    public static String ad__1,ad__2,ad__3,ad__4,ad__xbanner,ad__xnative,ad__xrectangle;

    public static String mopubFull_id;
    public static String mopubRec_id;
    public static String mopubBanner_id;

    public static String cpa_text;
    private ConsentForm form;

    /**
     * Read by killOrwait: "yes" keeps the background ad service running after the menu closes, and
     * any other value ends the process.
     */
    String Enable_bgAds;
    public static Typeface mfontrandom, mfontbtn, mfont;
    StartAppAd startAppAd;
    MoPubInterstitial mopubInterstitial;


    /**
     * This gives other code a static way to trigger the rotating interstitial. button_showAds is set
     * only in id_list, so calling this before any MenuActivity has run onCreate throws a
     * NullPointerException. After that, it clicks the button of the most recently created
     * instance.
     */
    public static void reskin_showAds() {
        button_showAds.performClick();
    }
    /**
     * Per-instance counter for display_fullscreenAd; between calls it holds 0 to 3 and starts at 0
     * in every new instance.
     */
    int mediat_clickcount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menuactivity);

        // Every key below falls back to a literal default, so a first run with empty preferences
        // still fills every field: ids get "0000" or "00000", flags get "no".
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        network_typeFull = prefs.getString(ConstantFile.string_active_AdsNetwork, "default");


        admobFull_id = prefs.getString(ConstantFile.string_admob_interstitial_id, "0000");
        admobBanner_id = prefs.getString(ConstantFile.string_admob_banner_id, "0000");
        admobnative_id = prefs.getString(ConstantFile.string_admob_native, "0000");
        admob250_id = prefs.getString(ConstantFile.string_admob__250, "0000");

        unity_id = prefs.getString(ConstantFile.string_unity_id, "0000");
        unity_banner = prefs.getString(ConstantFile.string_unity_banner_placement, "non");
        unity_interstitial = prefs.getString(ConstantFile.string_unity_inter_placement, "non");

        appodeal_id = prefs.getString(ConstantFile.string_appodeal_id, "0000");

        startap_id = prefs.getString(ConstantFile.string_startapp_id, "0000");

        countClicks = prefs.getString(ConstantFile.string_adsCounter, "2");
        countClicks_onback = prefs.getString(ConstantFile.string_adsCounterOnBack, "2");

        gdpr_active = prefs.getString(ConstantFile.string_gdprActivate, "no");
        gdpr_id = prefs.getString(ConstantFile.string_gdprId, "00000");
        cpa_active = prefs.getString(ConstantFile.string_cpaActivate, "no");

        ad__1 = prefs.getString(ConstantFile.string_Ad__1, "no");
        ad__2 = prefs.getString(ConstantFile.string_Ad__2, "no");
        ad__3 = prefs.getString(ConstantFile.string_Ad__3, "no");
        ad__4 = prefs.getString(ConstantFile.string_Ad__4, "no");
        ad__xbanner= prefs.getString(ConstantFile.string_Ad__xBanner, "no");
        ad__xnative= prefs.getString(ConstantFile.string_Ad__xNative, "no");
        ad__xrectangle= prefs.getString(ConstantFile.string_Ad__xRectangle, "no");

        mopubBanner_id = prefs.getString(ConstantFile.string_mopub_banner_id, "00000");
        mopubFull_id = prefs.getString(ConstantFile.string_mopub_interstitial_id, "00000");
        mopubRec_id = prefs.getString(ConstantFile.string_mopub_rectangle_id, "00000");

        Enable_bgAds=prefs.getString(ConstantFile.string_enableBackgroundAds, "no");

        testMode_unity=prefs.getString(ConstantFile.string_testmode_unity, "no");
        testMode_appodeal=prefs.getString(ConstantFile.string_testmode_appodeal, "no");



        xadformat_activity=prefs.getString(ConstantFile.string_AdFormat__activity1, "no");
        xadformat_detail1=prefs.getString(ConstantFile.string_AdFormat__detail1, "no");
        xadformat_detail2=prefs.getString(ConstantFile.string_AdFormat__detail2, "no");
        xadformat_detail3=prefs.getString(ConstantFile.string_AdFormat__detail3, "no");

        // A stored value that is not a decimal integer makes parseInt throw NumberFormatException,
        // and onCreate ends there.
        intClicks = Integer.parseInt(countClicks);
        intClicks_onback = Integer.parseInt(countClicks_onback);
        cpa_text = prefs.getString(ConstantFile.string_cpaText, "default");

        // Fonts are created before setfont and moreDialog use them; they are static, so each
        // onCreate replaces them.
        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        mfont = Typeface.createFromAsset(getAssets(), "harmat.ttf");
        mfontbtn = Typeface.createFromAsset(getAssets(), "nightwar.ttf");

        // Stops the background ad service that killOrwait may have started when the menu was last
        // left with background ads enabled.
        filemethod.serviceAdsStop(MenuActivity.this);

        // id_list must run first, because setfont, button_clicker and gdpr_textview all
        // dereference the views it binds.
        id_list();
        setfont();
        button_clicker();

        gdpr_textview();

        // The menu stays hidden until initialize_splash reveals it. Offline, initialize_splash is
        // not scheduled, so only the progress bar and the toast appear.
        scrollView.setVisibility(View.INVISIBLE);
        // The splash, SDK start-up and consent check all need the network; without one, none of
        // them runs in this instance.
        if (filemethod.Network_Checker(getApplicationContext())) {
            initialize_splash();
            initialise_ads();
            formGdpr();
        } else Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_LONG).show();
    }

    private void gdpr_textview() {
        // Exactly one of the two entries is visible: with GDPR active the consent entry takes the
        // share entry's place.
        if (gdpr_active.equals(ConstantFile.trueValue))
        {
            fabgdprlayout.setVisibility(View.VISIBLE);
            fabsharelayout.setVisibility(View.GONE);
        }
        else {
            fabgdprlayout.setVisibility(View.GONE);
            fabsharelayout.setVisibility(View.VISIBLE);
        }
    }

    private void gdpr_reload() {
        // The consent SDK reports whether the request comes from the EEA or from an unknown
        // location; only then is the form loaded and shown.
        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            requestConsent();
        }
        else Toast.makeText(getApplicationContext(), "European Users Only.", Toast.LENGTH_SHORT).show();
    }

    private void button_clicker() {

        // Every listener here vibrates first. The start and wallpaper buttons also check the
        // network before opening activity1.
        t_start.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                activity_guide();
            } else Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();


        });
        t_wallpaper.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                activity_wallpaper();
            } else Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();


        });

        // Lets the user reopen the consent form at any time; gdpr_reload decides whether the form
        // applies.
        fabgdprlayout.setOnClickListener(view -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            gdpr_reload();
        });
        fabratelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.rateDialog(MenuActivity.this);
        });
        fabsharelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.ShareApp_Link(MenuActivity.this);
        });

        fabprivacylayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            startActivity(new Intent(getApplicationContext(), my_policy.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        });
        fabmorelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            moreDialog();
        });
        // This button is created in code rather than found in the layout, so it is clicked only
        // through performClick. Offline, a click does nothing.
        button_showAds.setOnClickListener(v -> {
            if (filemethod.Network_Checker(getApplicationContext())) {
                // Any exception thrown while choosing or showing the ad is caught and dropped, so
                // a failing network call cannot end the click handler with a crash.
                try {
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    display_fullscreenAd();
                } catch (Exception e) {}
            }
        });
    }

    private void initialise_ads() {
        // The checks use contains, not equals, and none of them is exclusive, so a
        // network_typeFull value holding several network constants initialises each of those SDKs
        // in turn.
        if (network_typeFull.contains(ConstantFile.adAdmob)) {
            AdmobInterstitals.init_AdmobAds_sdk(MenuActivity.this);
            Log.e("TAGGER", "contain = " + ConstantFile.adAdmob);
        }
        if (network_typeFull.contains(ConstantFile.adAppodeal)) {
            AppodealInterstitals.init_AppodealAds(this);
            Log.e("TAGGER", "contain = " + ConstantFile.adAppodeal);
        }
        if (network_typeFull.contains(ConstantFile.adUnity)) {
            UnityInterstitals.init_UnityAds(getApplicationContext());
            UnityInterstitals.go_unity_listener(this);
            Log.e("TAGGER", "contain = " + ConstantFile.adUnity);
        }
        if (network_typeFull.contains(ConstantFile.adMopub)) {
            // The MoPub SDK calls initSdkListener's callback once it has started; the interstitial
            // is first loaded from that callback, not here.
            MoPub.initializeSdk(MenuActivity.this, new SdkConfiguration.Builder(mopubFull_id).build(), initSdkListener());
            // Created right after the initialise call, so mopubInterstitial already exists when
            // the callback later calls mopub_interloader.
            mopubInterstitial = new MoPubInterstitial(MenuActivity.this, mopubFull_id);
            Log.e("TAGGER", "contain = " + ConstantFile.adMopub);
        }
        if (network_typeFull.contains(ConstantFile.adStartapp)) {
            // The StartApp splash is disabled before the ad object is created, and the first load
            // starts immediately, so start_ads can find an ad ready.
            StartAppSDK.init(MenuActivity.this, startap_id,false);
            StartAppAd.disableSplash();
            startAppAd = new StartAppAd(MenuActivity.this);
            load_StartAds();
            Log.e("TAGGER", "contain = " + ConstantFile.adStartapp);
        }


    }

    /**
     * When the suspend flag equals trueValue, the update dialog is shown and nothing is launched.
     * The wallpaper button opens the same activity1; the only difference is the GOTOWHERE value
     * written first.
     */
    private void activity_guide() {
        SharedPreferences myprefs = MenuActivity.this.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);

        // Reads the flag again from preferences on each click, so a change stored by other code
        // takes effect without restarting the menu.
        if (myprefs.getString(ConstantFile.string_suspendApp, "no").equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            SharedPreferences.Editor editor = myprefs.edit();
            // apply updates the in-memory preferences at once, so activity1 reads "guideguide"
            // even though the disk write may finish later.
            editor.putString("GOTOWHERE", "guideguide");
            editor.apply();

            Intent intent = new Intent(getApplicationContext(), activity1.class);
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }

    private void activity_wallpaper() {
        SharedPreferences myprefs = MenuActivity.this.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);

        if (myprefs.getString(ConstantFile.string_suspendApp, "no").equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            SharedPreferences.Editor editor = myprefs.edit();
            editor.putString("GOTOWHERE", "wallpaperwallpaper");
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), activity1.class);
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }

    private void initialize_splash() {
        // A handler on the main looper, so the delayed block may touch the views.
        // Edit_Me.menu_screen_loading is the delay in milliseconds.
        Handler handler = new Handler(Looper.getMainLooper());
        // When the delay ends, the progress bar is hidden, the menu scroll view is shown and
        // filemethod.handasa_checker runs with this activity.
        handler.postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            filemethod.handasa_checker(MenuActivity.this);

        }, Edit_Me.menu_screen_loading);
    }


    @Override
    protected void onResume() {
        super.onResume();
        animation_start();
    }

    private void animation_start() {
        // The snow view is resumed or paused only when Edit_Me.animation_snow is exactly "yes";
        // otherwise it is left alone.
        if (Edit_Me.animation_snow.equals("yes")) {
            snowView.setVisibility(View.VISIBLE);
            snowView.resume();
        }
    }
    private void animation_pause() {
        if (Edit_Me.animation_snow.equals("yes")) {
            snowView.pause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused here and resumed in onResume, so the animation runs only while the menu is in the
        // foreground.
        animation_pause();
    }

    private void id_list() {
        textView = findViewById(R.id.tttttttttt);
        t_wallpaper = findViewById(R.id.textv1);
        t_start = findViewById(R.id.textv2);
        snowView = findViewById(R.id.particles);
        progressBar = findViewById(R.id.progressBar1);
        scrollView = findViewById(R.id.scollview);

        // Replaces the static field with a button owned by this instance, which button_clicker
        // then wires to display_fullscreenAd.
        button_showAds = new FloatingActionButton(this);

        fabgdprlayout = findViewById(R.id.fab_gdprlayout);
        fabratelayout = findViewById(R.id.fab_ratelayout);
        fabprivacylayout = findViewById(R.id.fab_policylayout);
        fabsharelayout = findViewById(R.id.fab_sharelayout);
        fabmorelayout = findViewById(R.id.fab_morelayout);

        fabgdpr = findViewById(R.id.fab_gdpr);
        fabrate = findViewById(R.id.fab_rate);
        fabprivacy = findViewById(R.id.fab_privacy);
        fabshare = findViewById(R.id.fab_share);
        fabmore = findViewById(R.id.fab_more);

    }

    private void setfont() {
        // Title text uses the knightquest face, and menu entries use harmat; nightwar is used only
        // for the dialog buttons.
        textView.setTypeface(mfontrandom);
        t_wallpaper.setTypeface(mfont);
        t_start.setTypeface(mfont);
        fabprivacy.setTypeface(mfont);
        fabgdpr.setTypeface(mfont);
        fabshare.setTypeface(mfont);
        fabrate.setTypeface(mfont);
        fabmore.setTypeface(mfont);
    }


    // Rotates through the four configured ad slots, one per call.
    private void display_fullscreenAd() {
        // Trace: calls 1, 2, 3 and 4 use slots 1 to 4, and the fourth call resets the counter to
        // 0, so call 5 uses slot 1 again.
        mediat_clickcount += 1;
        if (mediat_clickcount == 1) {
            show__1_slot();
        }
         else if (mediat_clickcount == 2) {
            show__2_slot();
        }
         else if (mediat_clickcount == 3) {
            show__3_slot();
        }
         else if (mediat_clickcount == 4) {
            show__4_slot();
            // Resetting after slot 4 keeps the counter in 0 to 3, so no call ever falls through
            // all four branches.
            mediat_clickcount = 0;
        }
    }


    /**
     * The slot value must equal a network constant exactly; the default "no" or any unknown value
     * shows nothing. The StartApp and MoPub branches also need that network listed in
     * network_typeFull, because initialise_ads creates startAppAd and mopubInterstitial only in
     * that case.
     */
    private void show__1_slot() {
        if(ad__1.equals(ConstantFile.adAdmob))
        {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        }
        else if(ad__1.equals(ConstantFile.adAppodeal))
        {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        }
        else if(ad__1.equals(ConstantFile.adUnity))
        {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        }
        else if(ad__1.equals(ConstantFile.adStartapp))
        {
            start_ads();
        }
        else if(ad__1.equals(ConstantFile.adMopub))
        {
            show_Mopub();
        }
        else if(ad__1.equals(ConstantFile.adHouseAds))
        {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
    }

    /**
     * Same dispatch as show__1_slot, driven by ad__2; show__3_slot and show__4_slot repeat it for
     * ad__3 and ad__4.
     */
    private void show__2_slot() {
        if(ad__2.equals(ConstantFile.adAdmob))
        {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        }
        else if(ad__2.equals(ConstantFile.adAppodeal))
        {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        }
        else if(ad__2.equals(ConstantFile.adUnity))
        {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        }
        else if(ad__2.equals(ConstantFile.adStartapp))
        {
            start_ads();
        }
        else if(ad__2.equals(ConstantFile.adMopub))
        {
            show_Mopub();
        }
        else if(ad__2.equals(ConstantFile.adHouseAds))
        {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
    }

    private void show__3_slot() {
        if(ad__3.equals(ConstantFile.adAdmob))
        {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        }
        else if(ad__3.equals(ConstantFile.adAppodeal))
        {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        }
        else if(ad__3.equals(ConstantFile.adUnity))
        {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        }
        else if(ad__3.equals(ConstantFile.adStartapp))
        {
            start_ads();
        }
        else if(ad__3.equals(ConstantFile.adMopub))
        {
            show_Mopub();
        }
        else if(ad__3.equals(ConstantFile.adHouseAds))
        {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
    }

    private void show__4_slot() {
        if(ad__4.equals(ConstantFile.adAdmob))
        {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        }
        else if(ad__4.equals(ConstantFile.adAppodeal))
        {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        }
        else if(ad__4.equals(ConstantFile.adUnity))
        {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        }
        else if(ad__4.equals(ConstantFile.adStartapp))
        {
            start_ads();
        }
        else if(ad__4.equals(ConstantFile.adMopub))
        {
            show_Mopub();
        }
        else if(ad__4.equals(ConstantFile.adHouseAds))
        {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
    }


    private void start_ads() {
        // Whether the ad is shown, fails to display or is not ready, every path ends in
        // filemethod.gotoNextActivity, so the user always moves on.
        if (startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                    // Runs after the user closes the ad, so the next step waits until the ad is
                    // gone.
                    filemethod.gotoNextActivity(MenuActivity.this);
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    filemethod.gotoNextActivity(MenuActivity.this);
                }

            });
        } else {
            // With no loaded ad, a toast is shown and the next step runs at once instead of
            // waiting.
            filemethod.mToast(MenuActivity.this,"startapp not ready");
            filemethod.gotoNextActivity(MenuActivity.this);
        }
    }
    private void load_StartAds() {
        if (filemethod.Network_Checker(getApplicationContext())) {
            // Skips the request when an ad is already loaded, so repeated calls do not replace a
            // ready ad.
            if (!startAppAd.isReady()) {
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        filemethod.mToast(MenuActivity.this,"StartApp Loaded");
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        filemethod.mToast(MenuActivity.this,"StartApp Failed To Load");
                    }
                });
            }
        }
    }


    private void killOrwait() {
        // "yes" starts the background ad service and only finishes the activity. Any other value
        // also calls System.exit(0), ending the whole process.
        if(Enable_bgAds.equals("yes")){
            filemethod.serviceAdsStart(MenuActivity.this);
            finish();
        }
        else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the menu directly: online it
        // opens the exit dialog, offline it goes straight to killOrwait.
        if (filemethod.Network_Checker(getApplicationContext())) moreDialog();
        else killOrwait();
    }

    public void moreDialog() {
        LayoutInflater inflater = LayoutInflater.from(MenuActivity.this);
        View subview = inflater.inflate(R.layout.exit_dialog, null);

        // Sets the activity theme before the builder is created, so the dialog takes its styling
        // from MainTheme.
        setTheme(R.style.MainTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subview);
        // With cancelable false, back and outside taps do not dismiss the dialog; only the two
        // buttons close it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window attributes are copied after show so the dialog's current layout parameters
        // exist; only gravity is changed before they are written back.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.CENTER;

        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lp);
        // Stops the snow animation while the dialog covers the menu; the cancel button resumes it.
        animation_pause();

        TextView txt = subview.findViewById(R.id.txtpopup);
        Button cancel = subview.findViewById(R.id.bcancel);
        Button exit = subview.findViewById(R.id.bexit);
        final ListView myListView = subview.findViewById(R.id.myListView);
        final ProgressBar mBar = subview.findViewById(R.id.justprogr);


        // retrieve returns its list at once and fills it later, when the network response arrives.
        // The adapter is handed that same list object before any entries exist, and retrieve tells
        // it once the entries are in.
        moreApps_loader loader=new moreApps_loader(MenuActivity.this);
        arrayList=loader.retrieve(myListView,mBar);
        mAdapter adapter = new mAdapter(MenuActivity.this, arrayList);
        myListView.setAdapter(adapter);


        // Cancel closes the dialog, stops any app-list request still running and restarts the
        // animation.
        cancel.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            dialog.cancel();
            // Uses the same tag that retrieve sets on its request, so this cancels that download
            // if it has not finished.
            filemethod.networkingkiller(ConstantFile.tagmore);
            animation_start();

        });

        exit.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            // Exit leaves through killOrwait, so the background-ads setting decides whether the
            // process ends.
            killOrwait();

        });
        txt.setTypeface(mfontrandom);
        cancel.setTypeface(mfontbtn);
        exit.setTypeface(mfontbtn);
    }

    /**
     * The flag is read again from preferences with the default "default", not taken from
     * gdpr_active. Any value other than trueValue skips the consent check.
     */
    private void formGdpr() {
        SharedPreferences myprefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        if (myprefs.getString(ConstantFile.string_gdprActivate, "default")
                .equals(ConstantFile.trueValue)) {checkForConsent();}
    }
    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {gdpr_id};
        // The update runs asynchronously with gdpr_id as the only publisher id; the listener below
        // handles the result.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Personalized and non-personalized results are written to preferences at once.
                // UNKNOWN shows the form inside the EEA or an unknown location, and falls back to
                // non-personalized elsewhere.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Personalized ads", Toast.LENGTH_SHORT).show();
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Non Personalized ads", Toast.LENGTH_SHORT).show();
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Toast.makeText(getApplicationContext(), "Unknown", Toast.LENGTH_SHORT).show();
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showNonPersonalizedAds();
                        }
                        break;

                }
            }


            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

                // On failure only a toast appears; no consent value is written, so the GdprView
                // preference keeps whatever it held before.
                Toast.makeText(getApplicationContext(), "Error to update the form", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestConsent() {
        // If Edit_Me.GdprPolicy is not a valid URL, the stack trace is printed and the form is
        // still built with a null privacy URL.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(Edit_Me.GdprPolicy);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // form is assigned before load, so when onConsentFormLoaded calls showForm the field
        // already holds this form.
        form = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                showForm();

            }

            @Override
            public void onConsentFormOpened() {

            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // An ad-free choice only logs; the personalized state in preferences is left
                // unchanged.
                if (userPrefersAdFree) {
                    Log.e("buy", "Subscribe");
                } else {
                    switch (consentStatus) {

                        case PERSONALIZED:
                            showPersonalizedAds();
                            Toast.makeText(getApplicationContext(), "Personalized", Toast.LENGTH_SHORT).show();
                            break;
                        case NON_PERSONALIZED:
                            showNonPersonalizedAds();
                            Toast.makeText(getApplicationContext(), "Non Personalized", Toast.LENGTH_SHORT).show();
                            break;
                        // A form closed without a clear choice is stored as non-personalized, the
                        // same as an explicit non-personalized answer.
                        case UNKNOWN:
                            showNonPersonalizedAds();
                            Toast.makeText(getApplicationContext(), "UNKNOWN", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

            }

            @Override
            public void onConsentFormError(String errorDescription) {

            }
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();


        // Loading is asynchronous; the form is shown only after the loaded callback, and load
        // errors are ignored by the empty error handler.
        form.load();


    }

    /**
     * The choice is saved under the GdprView key; the two methods differ only in the value
     * written, so the last call wins.
     */
    private void showPersonalizedAds() {
        final SharedPreferences prefs = MenuActivity.this.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("GdprView", "show_Personalized_Ads");
        editor.apply();
    }
    private void showNonPersonalizedAds() {
        final SharedPreferences prefs = MenuActivity.this.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("GdprView", "show_Non_Personalized_Ads");
        editor.apply();
    }

    /**
     * Builds a new bundle on each call holding the "npa" extra set to "1"; nothing in this
     * activity calls it.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        return extras;
    }

    private void showForm() {
        // A null form only produces a log line; the second check keeps show from being called on
        // null.
        if (form == null) {
            Log.e("form", "null");
        }

        if (form != null) {
            form.show();
        }
    }


    /**
     * Offline, neither a load nor the listener set happens; a later show_Mopub or dismissal calls
     * this again.
     */
    private void mopub_interloader() {
        if (filemethod.Network_Checker(getApplicationContext())) {
            // Skips the request when an ad is already loaded, so a ready interstitial is not
            // reloaded.
            if (!mopubInterstitial.isReady()) {
                mopubInterstitial.load();
            }

            // Attaches a new listener object on each call, replacing the previous one; the load
            // request itself needs no listener.
            mopub_inter_listener();
        }
    }
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            /* MoPub SDK initialized; start loading the interstitial. */
            @Override
            public void onInitializationFinished() {
                filemethod.mToast(MenuActivity.this,"MoPub Sdk Completed");
                // Starts the first load only after the SDK reports it is ready.
                mopub_interloader();

            }
        };
    }
    private void show_Mopub() {
        // When no ad is ready, this click shows nothing; it starts a load so a later click can
        // show one.
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        }
        else {
            filemethod.mToast(MenuActivity.this,"MoPub Interstitial loading... ");
            mopub_interloader();
        }
    }

    private void mopub_inter_listener() {
        // Load and failure only show toasts; dismissal moves the user on and immediately requests
        // the next interstitial.
        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                filemethod.mToast(MenuActivity.this,"MoPub interstitial Loaded");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial,
                                             MoPubErrorCode moPubErrorCode) {
                filemethod.mToast(MenuActivity.this,"MoPub interstitial Failed\n"+moPubErrorCode);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                // Moves to the next screen first, then reloads so the following slot using MoPub
                // has an ad waiting.
                filemethod.gotoNextActivity(MenuActivity.this);
                mopub_interloader();
            }
        });
    }
    /**
     * Static nested class, so it keeps no hidden reference to the enclosing MenuActivity; the
     * Activity passed in is used only to show toasts.
     */
    private static class moreApps_loader {
        final Activity cc;

         moreApps_loader(Activity cc) {
            this.cc = cc;
        }

         /**
          * Returns the list before any data exists. Entries are added later by the response
          * callback, and the list and its adapter are both handed this same object.
          */
         ArrayList<items_default> retrieve(ListView listView, ProgressBar mBar) {
             ArrayList<items_default> dData = new ArrayList<>();
            mBar.setVisibility(View.VISIBLE);
            // GET of Edit_Me.file_Link parsed as a JSON object, tagged with ConstantFile.tagmore
            // so the dialog's cancel button can stop it.
            AndroidNetworking
                    .get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagmore)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject object) {
                    try {
                        // The response must contain an array under var_rateArray whose objects
                        // each hold the package, name, icon and star fields; each one becomes one
                        // items_default in order.
                        JSONArray mainarray = object.getJSONArray(ConstantFile.var_rateArray);
                        for (int i = 0; i < mainarray.length(); i++) {
                            JSONObject json = mainarray.getJSONObject(i);
                            String ratePackage = json.getString(ConstantFile.var_ratepackage);
                            String rateName = json.getString(ConstantFile.var_rateName);
                            String rateIcon = json.getString(ConstantFile.var_rateIcon);
                            String rateStars = json.getString(ConstantFile.var_rateStars);
                            items_default items=new items_default();
                            items.setApppackage(ratePackage);
                            items.setAppname(rateName);
                            items.setAppicon(rateIcon);
                            items.setAppstars(rateStars);
                            // Appends to the list the adapter already holds, so the rows appear
                            // once the adapter is notified after the loop.
                            dData.add(items);
                        }
                        // Every path through the callback hides the progress bar, whether parsing
                        // succeeds or throws.
                        mBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        // A missing key stops the loop at that element: entries parsed before it
                        // stay in the list and are still shown by the notify that follows the try.
                        mBar.setVisibility(View.GONE);
                        Toast.makeText(cc,"jError", Toast.LENGTH_LONG).show();
                    }
                    ((mAdapter) listView.getAdapter()).notifyDataSetChanged();
                }

                @Override
                public void onError(ANError anError) {
                    // On a network error or a cancelled request, the list stays empty and the
                    // adapter is not notified; only a toast reports it.
                    mBar.setVisibility(View.GONE);
                    Toast.makeText(cc,"Error", Toast.LENGTH_LONG).show();
                }
            });
            // Returned while the request is still running, so the caller sees an empty list at
            // first.
            return dData;
        }

    }
}
