/*
 * Runs a repeating timer on the main thread's Handler: each start schedules showAd after
 * Edit_Me.backgroundAdsTimer ms, and each run opens HouseAds and schedules itself again. Stopping
 * the service removes the pending run.
 */
package com.caltetor.picoparkmultiplayer.others;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.caltetor.picoparkmultiplayer.interstitals.HouseAds;

/**
 * Background ads: while this service runs, the house ad opens every Edit_Me.backgroundAdsTimer ms.
 * filemethod.serviceAdsStart and serviceAdsStop start and stop it.
 */
public class BackgroundAdsService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable showAd = new Runnable() {
        @Override
        public void run() {
            // A Service is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(BackgroundAdsService.this, HouseAds.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            handler.postDelayed(this, Edit_Me.backgroundAdsTimer);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from stacking timers: three starts still give one
        // ad per interval.
        handler.removeCallbacks(showAd);
        handler.postDelayed(showAd, Edit_Me.backgroundAdsTimer);
        // START_STICKY lets the system recreate the service after killing it, which runs
        // onStartCommand again and restarts the timer.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(showAd);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
