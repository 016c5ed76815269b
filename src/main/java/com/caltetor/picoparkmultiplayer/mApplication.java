/*
 * Runs at each process start: it reads a stored debug flag and, when filemethod.Network_Checker
 * returns true, initializes the Audience Network SDK, in debug mode if the flag equals trueValue,
 * and OneSignal; otherwise it only shows a toast.
 */
package com.caltetor.picoparkmultiplayer;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.filemethod;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //development
        String debugMode = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE)
                .getString(ConstantFile.string_debugmode_fan, "no");

        // When the result is false, neither SDK is initialized anywhere in this class for the rest
        // of the process.
        if (filemethod.Network_Checker(getApplicationContext())) {
            if (debugMode.equals(ConstantFile.trueValue)) {
                // Turned on only when the stored mode equals trueValue; the default "no" leaves
                // it off.
                AdSettings.setDebugBuild(true);
            }

            AudienceNetworkAds.initialize(getApplicationContext());
            initialize_OneSignal();

        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

        // Logs the stored flag at error level on every start, online or not.
        Log.e("MODETEST", "AdSettings = " + debugMode);

    }

    /**
     * Foreground notifications are shown as system notifications, and the device is unsubscribed
     * when the user disables notifications.
     */
    private void initialize_OneSignal() {
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
