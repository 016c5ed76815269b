/*
 * Static helpers shared by the screens, tied together by one private preferences file and by
 * MenuActivity's static ad settings. A forward move that an interstitial interrupted is resumed by
 * gotoNextActivity from the x_value, GOTOWHERE and is_it_backpress entries; the detail pages write
 * is_it_backpress before they finish. Each ad helper adds a newly built view to a container found
 * by id in the given activity, so the activity's layout must already be set. The network,
 * vibration and store helpers are independent one-shot calls.
 */
package com.caltetor.picoparkmultiplayer.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.R;
import com.caltetor.picoparkmultiplayer.activities.DetailActivity_2;
import com.caltetor.picoparkmultiplayer.activities.DetailActivity_3;
import com.caltetor.picoparkmultiplayer.activities.mMainActivity;
import com.caltetor.picoparkmultiplayer.custom.activity1;
import com.caltetor.picoparkmultiplayer.wallpapers.wallpaperMain;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.mobileads.MoPubView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Helpers shared by every screen: network and feedback, the help toasts, the move that an
 * interstitial interrupted, the store dialogs, the banner, rectangle and native ads and the
 * background-ads service.
 */
public class filemethod {

    /**
     * The preferences key that tells which screen a forward click was leaving, and its values.
     */
    public static String x_value = "x_value";
    /**
     * When x_value holds this, the pending move leaves activity1 for the list screen named by
     * GOTOWHERE.
     */
    public static String x_activity_last = "activity1";
    /**
     * These two values name the page being left: DetailActivity leads to DetailActivity_2, and
     * DetailActivity_2 leads to DetailActivity_3.
     */
    public static String x_guidedetails_2 = "DetailActivity";
    public static String x_guidedetails_3 = "DetailActivity_2";

    public static boolean Network_Checker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is up; the null check makes that read
        // as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A 40 ms pulse, used for the reload item and store taps, against 25 ms in vibrat_app for list
     * and link taps.
     */
    public static void vibrat_launcher(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
    }

    public static void vibrat_app(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(25);
    }

    public static void networkingkiller(String tag) {
        // Cancels every pending AndroidNetworking request carrying that tag, such as
        // ConstantFile.tagguide or ConstantFile.tagwalls.
        AndroidNetworking.cancel(tag);
    }

    public static void mToast(Activity activity, String text) {
        mToast_cn(activity, text);
    }

    // Help toasts show only while the config's Show_help_toast is trueValue.
    public static void mToast_cn(Context context, String text) {
        // The default "no" keeps help toasts off when the key has never been written.
        if (prefs(context).getString(ConstantFile.string_help_toast, "no").equals(ConstantFile.trueValue)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void is_it_backpress(Activity activity, String value) {
        // Written with apply, the value is visible at once to gotoNextActivity, which reads the
        // same file.
        prefs(activity).edit().putString("is_it_backpress", value).apply();
    }

    /**
     * Finishes the forward move that a click started and an interstitial interrupted. After a back
     * press there is nothing more to do.
     */
    public static void gotoNextActivity(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        // After a back press the screen has already finished, so closing the interstitial must not
        // push another page.
        if (prefs.getString("is_it_backpress", "no").equals(ConstantFile.trueValue)) return;
        // The default "default" matches no known value, so with no pending move nothing is opened.
        String last = prefs.getString(x_value, "default");
        if (last.equals(x_activity_last)) {
            String where = prefs.getString("GOTOWHERE", "default");
            // "guideguide" opens the guide list and "wallpaperwallpaper" the wallpapers; any other
            // value opens nothing, yet kill_3 still runs below.
            if (where.equals("guideguide")) {
                activity.startActivity(new Intent(activity, mMainActivity.class));
            } else if (where.equals("wallpaperwallpaper")) {
                activity.startActivity(new Intent(activity, wallpaperMain.class));
            }
            activity1.kill_3(activity);
        } else if (last.equals(x_guidedetails_2)) {
            activity.startActivity(new Intent(activity, DetailActivity_2.class));
        } else if (last.equals(x_guidedetails_3)) {
            activity.startActivity(new Intent(activity, DetailActivity_3.class));
        }
    }

    public static void handasa_checker(Activity activity) {
        // The default is this app's own package, so a missing key compares equal and no dialog
        // appears; it shows only when the config names a different package.
        String livePackage = prefs(activity).getString(ConstantFile.string_livePackageName, activity.getPackageName());
        if (!livePackage.equals(activity.getPackageName())) {
            UpdateDialog(activity);
        }
    }

    public static void UpdateDialog(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        // Without a configured package the Install button falls back to this app's own store page;
        // the title defaults to "Update" and the message to empty text.
        String newPackage = prefs.getString(ConstantFile.string_newAppPackage, activity.getPackageName());
        new AlertDialog.Builder(activity)
                .setTitle(prefs.getString(ConstantFile.string_newAppTitle, "Update"))
                .setMessage(prefs.getString(ConstantFile.string_newAppMessage, ""))
                .setPositiveButton("Install", (dialog, which) -> {
                    try {
                        // The market scheme first, then the web store page when no app handles it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newPackage)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + newPackage)));
                    }
                })
                .show();
    }

    public static void rateDialog(Activity activity) {
        String ownPackage = activity.getPackageName();
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("Enjoying the guide? A rating on the store helps a lot.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ownPackage)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ownPackage)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    public static void ShareApp_Link(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text carries the web store link built from this app's package name; the
        // chooser lets the user pick the target app.
        share.putExtra(Intent.EXTRA_TEXT, "Have a look at this guide: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static void landingPageCpa(Activity activity) {
        // The landing-page URL comes from the config through the preferences and opens in whatever
        // app handles ACTION_VIEW for it.
        String url = prefs(activity).getString(ConstantFile.string_cpaUrl, "");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // The network named by Ad__X__Banner; any other value shows nothing.
    public static void banner_Display(Activity activity) {
        // Each call adds a new view to this container, so calling it twice on one screen adds two
        // banners.
        RelativeLayout container = activity.findViewById(R.id.banner_container);
        if (MenuActivity.ad__xbanner.equals(ConstantFile.adAdmob)) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MenuActivity.admobBanner_id);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (MenuActivity.ad__xbanner.equals(ConstantFile.adUnity)) {
            // 320 by 50 matches the size of AdMob's BANNER in the branch above.
            BannerView bannerView = new BannerView(activity, MenuActivity.unity_banner, new UnityBannerSize(320, 50));
            container.addView(bannerView);
            bannerView.load();
        } else if (MenuActivity.ad__xbanner.equals(ConstantFile.adMopub)) {
            MoPubView moPubView = new MoPubView(activity);
            moPubView.setAdUnitId(MenuActivity.mopubBanner_id);
            container.addView(moPubView);
            moPubView.loadAd();
        }
    }

    // The network named by Ad__X__Rectangle; any other value shows nothing.
    public static void Rectangle_Display(Activity activity) {
        // Only AdMob and MoPub have a branch here, so adUnity, or any other value, leaves the
        // rectangle container empty.
        RelativeLayout container = activity.findViewById(R.id.RELATIVE_RECTANGLE);
        if (MenuActivity.ad__xrectangle.equals(ConstantFile.adAdmob)) {
            AdView adView = new AdView(activity);
            // MEDIUM_RECTANGLE is the 300 by 250 size, loaded with the admob250_id unit.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(MenuActivity.admob250_id);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (MenuActivity.ad__xrectangle.equals(ConstantFile.adMopub)) {
            MoPubView moPubView = new MoPubView(activity);
            moPubView.setAdUnitId(MenuActivity.mopubRec_id);
            container.addView(moPubView);
            moPubView.loadAd();
        }
    }

    // The network named by Ad__X__Native; only AdMob serves native ads here.
    public static void native_Display(Activity activity) {
        RelativeLayout container = activity.findViewById(R.id.RELATIVE_NATIVE);
        if (MenuActivity.ad__xnative.equals(ConstantFile.adAdmob)) {
            new AdLoader.Builder(activity, MenuActivity.admobnative_id)
                    .forNativeAd(nativeAd -> {
                        NativeAdView adView = new NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setNativeAd(nativeAd);
                        container.addView(adView);
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    public static void serviceAdsStart(Context context) {
        // Each call reaches onStartCommand, which resets the timer rather than adding a second
        // one.
        context.startService(new Intent(context, BackgroundAdsService.class));
    }

    public static void serviceAdsStop(Context context) {
        // Stopping leads to onDestroy, which removes the pending ad run.
        context.stopService(new Intent(context, BackgroundAdsService.class));
    }

    private static SharedPreferences prefs(Context context) {
        // Every helper here uses this file, the same one the activities open with
        // ConstantFile.shared_pref_file_name.
        return context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }
}
