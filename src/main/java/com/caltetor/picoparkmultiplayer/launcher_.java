/*
 * Shows a launcher screen that, when the network is reachable, waits 1.5 seconds and then
 * downloads a JSON config from Edit_Me.file_Link, copying every field of each entry in its control
 * array into SharedPreferences. After the request ends, whether it succeeds or fails, or at once
 * when there is no network, the start button appears. Pressing it reads the stored check value and
 * opens MenuActivity only when that value equals "dont_change_this"; otherwise it shows an error
 * and the button again. The snow view is resumed and paused with the activity lifecycle when
 * Edit_Me.animation_snow equals ConstantFile.trueValue. Back cancels requests tagged
 * ConstantFile.tagspl and ends the process.
 */
package com.caltetor.picoparkmultiplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.caltetor.picoparkmultiplayer.items.items_default;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.Edit_Me;
import com.caltetor.picoparkmultiplayer.others.bubbles;
import com.caltetor.picoparkmultiplayer.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {

    /**
     * Assigned the return value of retrieve() once the delayed fetch starts. The parsed config
     * itself is written to SharedPreferences, not to this list.
     */
    static ArrayList<items_default> arrayList = new ArrayList<>();
    ProgressBar progressBar;
    Button button;
    TextView textView;
    /**
     * Snow particle view, touched only when the snow flag equals ConstantFile.trueValue.
     */
    private bubbles snowView;

    /**
     * Called from the network callbacks, on success and on failure alike, and at once when there is
     * no network. The click handler, not this method, decides whether starting is allowed.
     */
    private void visiblebutton() {
        button.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);

        snowView = findViewById(R.id.particles);
        progressBar = findViewById(R.id.prog);
        button = findViewById(R.id.button);
        // All views are looked up before loaddata(), because the no-network branch calls
        // visiblebutton() synchronously and needs these references set.
        textView = findViewById(R.id.textloading);

        loaddata();

        button.setOnClickListener(v -> {
            filemethod.vibrat_launcher(getApplicationContext());
            // Hiding the button blocks repeated taps while the 1.5 second start delay runs.
            button.setVisibility(View.INVISIBLE);
            SharedPreferences mPrefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
            // Falls back to "default" when no download has ever stored a value, so a first launch
            // without network always takes the error branch.
            String check = mPrefs.getString(ConstantFile.string_json_check, "default");
            if (check.equals("dont_change_this")) {
                // The snow is paused before the screen is left.
                animation_pause();
                Toast.makeText(getApplicationContext(), "Starting...", Toast.LENGTH_SHORT).show();
                // A main-looper handler, so the activity switch runs on the UI thread after 1500
                // ms.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    Intent screen1 = new Intent(getApplicationContext(), MenuActivity.class);
                    startActivity(screen1);
                    // Finishing here means back from the menu does not return to the launcher.
                    finish();
                    // The platform applies this transition only when it is called right after
                    // startActivity or finish, so it must stay after them.
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                }, 1500);
            } else {
                // The text stays "Error", but each later tap reads the preferences again, so a
                // download that finishes afterwards still lets the start succeed.
                button.setText("Error");
                button.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Error, Please try again with Internet or restart the app", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void loaddata() {
        // Checking network connection
        if (filemethod.Network_Checker(getApplicationContext())) {
            // The request starts only after this 1.5 second delay, and it is asynchronous, so the
            // button appears when its callback runs, not when this delay ends.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> arrayList = new mr_JsonFile(this).retrieve(), 1500);
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
            // Offline, the button is shown at once, and starting depends only on a check value
            // saved by an earlier successful run.
            visiblebutton();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Called on the first show and on every return to the screen, so the snow restarts after
        // each pause.
        animation_start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing again here is harmless, since onPause has already run before destroy.
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    @Override
    public void onBackPressed() {
        // Uses the same tag the config request is built with.
        filemethod.networkingkiller(ConstantFile.tagspl);
        finish();
        // Ends the whole process, not just this activity, so static state such as arrayList is
        // discarded.
        System.exit(0);
    }

    private void animation_start() {
        // Start and pause test the same condition, so resume and pause calls stay paired.
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue)) {
            snowView.setVisibility(View.VISIBLE);
            snowView.resume();
        }
    }

    private void animation_pause() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue)) {
            snowView.pause();
        }
    }

    /**
     * An inner class, so its callbacks can call the outer visiblebutton(). It keeps the activity
     * to reach SharedPreferences and to show toasts.
     */
    class mr_JsonFile {

        Activity activity;

        mr_JsonFile(Activity activity) {
            this.activity = activity;
        }

        /**
         * Queues the request and returns null at once; all results arrive later through the
         * listener below.
         */
        ArrayList<items_default> retrieve() {
            // The tag lets onBackPressed cancel this request by name, and HIGH priority asks the
            // library to schedule it ahead of lower ones.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagspl)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // If the array key is missing, JSONException goes to the catch
                                // below, which still shows the button.
                                JSONArray jsonArray = response.getJSONArray(ConstantFile.var_controlArray);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Every key below is read with getString, which throws when a
                                    // key is absent. One missing key aborts the rest of the loop,
                                    // but entries applied on earlier passes stay saved.
                                    JSONObject finalObject = jsonArray.getJSONObject(i);

                                    String get_admob_interstitial_id = finalObject.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String get_admob_banner_id = finalObject.getString(ConstantFile.Constant_admob_banner_id);
                                    String get_admob_native = finalObject.getString(ConstantFile.Constant_admob_native);

                                    String get_appodeal_id = finalObject.getString(ConstantFile.Constant_appodeal_id);

                                    String get_unity_id = finalObject.getString(ConstantFile.Constant_unity_id);
                                    String get_unity_banner_placement = finalObject.getString(ConstantFile.Constant_unity_banner_placement);
                                    String get_unity_inter_placement = finalObject.getString(ConstantFile.Constant_unity_inter_placement);

                                    String get_startapp_id = finalObject.getString(ConstantFile.Constant_startapp_id);

                                    String get_mopub_banner_id = finalObject.getString(ConstantFile.Constant_mopub_banner_id);
                                    String get_mopub_interstitial_id = finalObject.getString(ConstantFile.Constant_mopub_interstitial_id);
                                    String get_mopub_rectangle_id = finalObject.getString(ConstantFile.Constant_mopub_rectangle_id);

                                    String get_active_AdsNetwork = finalObject.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String get_adsCounter = finalObject.getString(ConstantFile.Constant_adsCounter);
                                    String get_adsCounterOnBack = finalObject.getString(ConstantFile.Constant_adsCounterOnBack);

                                    String get_suspendApp = finalObject.getString(ConstantFile.Constant_suspendApp);
                                    String get_newAppPackage = finalObject.getString(ConstantFile.Constant_newAppPackage);
                                    String get_newAppTitle = finalObject.getString(ConstantFile.Constant_newAppTitle);
                                    String get_newAppMessage = finalObject.getString(ConstantFile.Constant_newAppMessage);

                                    String get_gdprActivate = finalObject.getString(ConstantFile.Constant_gdprActivate);
                                    String get_gdprId = finalObject.getString(ConstantFile.Constant_gdprId);

                                    String get_cpaActivate = finalObject.getString(ConstantFile.Constant_cpaActivate);
                                    String get_cpaUrl = finalObject.getString(ConstantFile.Constant_cpaUrl);
                                    String get_cpaText = finalObject.getString(ConstantFile.Constant_cpaText);
                                    String get_cpaImage = finalObject.getString(ConstantFile.Constant_cpaImage);

                                    String get_livePackageName = finalObject.getString(ConstantFile.Constant_livePackageName);

                                    // This is the value the click handler compares against
                                    // "dont_change_this" to allow the start.
                                    String get_json_check = finalObject.getString(ConstantFile.Constant_json_check);

                                    String get_enableBackgroundAds = finalObject.getString(ConstantFile.Constant_enableBackgroundAds);

                                    String get_admob__250 = finalObject.getString(ConstantFile.Constant_admob__250);
                                    String get_Ad__1 = finalObject.getString(ConstantFile.Constant_Ad__1);
                                    String get_Ad__2 = finalObject.getString(ConstantFile.Constant_Ad__2);
                                    String get_Ad__3 = finalObject.getString(ConstantFile.Constant_Ad__3);
                                    String get_Ad__4 = finalObject.getString(ConstantFile.Constant_Ad__4);

                                    String get_Ad__xBanner = finalObject.getString(ConstantFile.Constant_Ad__xBanner);
                                    String get_Ad__xNative = finalObject.getString(ConstantFile.Constant_Ad__xNative);
                                    String get_Ad__xRectangle = finalObject.getString(ConstantFile.Constant_Ad__xRectangle);

                                    String get_testmode_unity = finalObject.getString(ConstantFile.Constant_testmode_unity);
                                    String get_testmode_appodeal = finalObject.getString(ConstantFile.Constant_testmode_appodeal);
                                    String get_debugmode_fan = finalObject.getString(ConstantFile.Constant_debugmode_fan);
                                    String get_help_toast = finalObject.getString(ConstantFile.Constant_help_toast);

                                    String get_AdFormat__activity1 = finalObject.getString(ConstantFile.Constant_AdFormat__activity1);
                                    String get_AdFormat__detail1 = finalObject.getString(ConstantFile.Constant_AdFormat__detail1);
                                    String get_AdFormat__detail2 = finalObject.getString(ConstantFile.Constant_AdFormat__detail2);
                                    String get_AdFormat__detail3 = finalObject.getString(ConstantFile.Constant_AdFormat__detail3);

                                    // A fresh editor is used for each entry, and all entries write
                                    // the same keys, so the last entry's values win. For example,
                                    // with two entries holding ids X and Y for appodeal_id, Y is
                                    // what stays stored.
                                    SharedPreferences mPrefs = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mPrefs.edit();
                                    editor.putString(ConstantFile.string_admob_interstitial_id, get_admob_interstitial_id);
                                    editor.putString(ConstantFile.string_admob_banner_id, get_admob_banner_id);
                                    editor.putString(ConstantFile.string_admob_native, get_admob_native);

                                    editor.putString(ConstantFile.string_appodeal_id, get_appodeal_id);

                                    editor.putString(ConstantFile.string_unity_id, get_unity_id);
                                    editor.putString(ConstantFile.string_unity_banner_placement, get_unity_banner_placement);
                                    editor.putString(ConstantFile.string_unity_inter_placement, get_unity_inter_placement);

                                    editor.putString(ConstantFile.string_startapp_id, get_startapp_id);

                                    editor.putString(ConstantFile.string_mopub_banner_id, get_mopub_banner_id);
                                    editor.putString(ConstantFile.string_mopub_interstitial_id, get_mopub_interstitial_id);
                                    editor.putString(ConstantFile.string_mopub_rectangle_id, get_mopub_rectangle_id);

                                    editor.putString(ConstantFile.string_active_AdsNetwork, get_active_AdsNetwork);
                                    editor.putString(ConstantFile.string_adsCounter, get_adsCounter);
                                    editor.putString(ConstantFile.string_adsCounterOnBack, get_adsCounterOnBack);

                                    editor.putString(ConstantFile.string_suspendApp, get_suspendApp);
                                    editor.putString(ConstantFile.string_newAppPackage, get_newAppPackage);
                                    editor.putString(ConstantFile.string_newAppTitle, get_newAppTitle);
                                    editor.putString(ConstantFile.string_newAppMessage, get_newAppMessage);

                                    editor.putString(ConstantFile.string_gdprActivate, get_gdprActivate);
                                    editor.putString(ConstantFile.string_gdprId, get_gdprId);

                                    editor.putString(ConstantFile.string_cpaActivate, get_cpaActivate);
                                    editor.putString(ConstantFile.string_cpaUrl, get_cpaUrl);
                                    editor.putString(ConstantFile.string_cpaText, get_cpaText);
                                    editor.putString(ConstantFile.string_cpaImage, get_cpaImage);

                                    editor.putString(ConstantFile.string_livePackageName, get_livePackageName);

                                    editor.putString(ConstantFile.string_json_check, get_json_check);

                                    editor.putString(ConstantFile.string_enableBackgroundAds, get_enableBackgroundAds);

                                    editor.putString(ConstantFile.string_admob__250, get_admob__250);
                                    editor.putString(ConstantFile.string_Ad__1, get_Ad__1);
                                    editor.putString(ConstantFile.string_Ad__2, get_Ad__2);
                                    editor.putString(ConstantFile.string_Ad__3, get_Ad__3);
                                    editor.putString(ConstantFile.string_Ad__4, get_Ad__4);

                                    editor.putString(ConstantFile.string_Ad__xBanner, get_Ad__xBanner);
                                    editor.putString(ConstantFile.string_Ad__xNative, get_Ad__xNative);
                                    editor.putString(ConstantFile.string_Ad__xRectangle, get_Ad__xRectangle);

                                    editor.putString(ConstantFile.string_testmode_unity, get_testmode_unity);
                                    editor.putString(ConstantFile.string_testmode_appodeal, get_testmode_appodeal);
                                    editor.putString(ConstantFile.string_debugmode_fan, get_debugmode_fan);
                                    editor.putString(ConstantFile.string_help_toast, get_help_toast);

                                    editor.putString(ConstantFile.string_AdFormat__activity1, get_AdFormat__activity1);
                                    editor.putString(ConstantFile.string_AdFormat__detail1, get_AdFormat__detail1);
                                    editor.putString(ConstantFile.string_AdFormat__detail2, get_AdFormat__detail2);
                                    editor.putString(ConstantFile.string_AdFormat__detail3, get_AdFormat__detail3);
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk in the background, so the click handler's read sees
                                    // the new check value right away.
                                    editor.apply();
                                }
                                // Runs after the loop, and also when the array is empty, in which
                                // case nothing is stored yet "Completed" still shows.
                                filemethod.mToast(activity, "Completed");
                                visiblebutton();
                            } catch (JSONException jError) {
                                // A parse failure still reveals the button; whether starting works
                                // then depends on whatever check value was already stored.
                                filemethod.mToast(activity, "jError 1" + jError.getMessage());
                                visiblebutton();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network or HTTP failure the button is still shown, and the
                            // start gate falls back to any check value saved earlier.
                            filemethod.mToast(activity, "Error 1" + anError.getMessage());
                            visiblebutton();
                        }
                    });
            // Returns before the response arrives, so the caller receives null rather than a list
            // of items.
            return null;
        }

    }
}
